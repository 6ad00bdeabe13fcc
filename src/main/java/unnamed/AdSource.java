/*
 * Marker interface that extends Sourced and adds no members.
 */
package unnamed;

public interface AdSource
        extends Sourced {

}
