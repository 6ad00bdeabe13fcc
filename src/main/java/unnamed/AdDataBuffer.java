/*
 * Marker interface that extends b and declares no members.
 */
package unnamed;

public interface AdDataBuffer
        extends com.google.android.gms.common.data.b {

}
