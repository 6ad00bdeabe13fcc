/*
 * Binder interface for the ITileProviderDelegate descriptor, with one call, getTile, for tile x, y
 * and zoom. Stub is the receiving side: subclasses implement getTile, and onTransact unpacks the
 * arguments, calls it and writes the result back. StubProxy is the calling side: it packs the same
 * arguments, sends FIRST_CALL_TRANSACTION and reads the reply. Both sides must keep the same
 * order. The request carries the token, then x, y and zoom. The reply carries an exception header,
 * then a presence int, followed by the tile only when that int is nonzero.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.maps.model.Tile;

public interface TileProviderDelegate extends IInterface {
    /**
     * Returns the tile for the given coordinates and zoom level, or {@code null}.
     *
     * @param x tile x coordinate
     * @param y tile y coordinate
     * @param zoom zoom level
     * @return the tile or {@code null}
     */
    Tile getTile(int x, int y, int zoom) throws RemoteException;

    abstract class Stub extends Binder implements TileProviderDelegate {
        public Stub() {
            attachInterface(this, "com.google.android.gms.maps.model.internal.ITileProviderDelegate");
        }

        /**
         * Null gives null. A binder in this process that implements the interface is returned as
         * is; anything else is wrapped in a StubProxy, so its calls go through transact.
         */
        public static TileProviderDelegate asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            } else {
                IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.ITileProviderDelegate");
                if (localInterface != null && localInterface instanceof TileProviderDelegate) {
                    return (TileProviderDelegate) localInterface;
                } else {
                    return new StubProxy(binder);
                }
            }
        }

        @Override
        public boolean onTransact(int   code,
                                  Parcel data,
                                  Parcel reply,
                                  int   flags) throws RemoteException {
            // flag starts true so that both handled codes report success, and only the default
            // branch takes Binder's answer.
            boolean flag = true;
            switch (code) {
                default:
                    flag = super.onTransact(code, data, reply, flags);
                    break;
                case INTERFACE_TRANSACTION:
                    reply.writeString("com.google.android.gms.maps.model.internal.ITileProviderDelegate");
                    break;
                case FIRST_CALL_TRANSACTION:
                    // enforceInterface throws SecurityException on a token mismatch, before any
                    // argument is read.
                    data.enforceInterface("com.google.android.gms.maps.model.internal.ITileProviderDelegate");
                    // Java evaluates arguments left to right, so the reads land as x, y and zoom,
                    // in the order StubProxy wrote them.
                    Tile tile = getTile(data.readInt(),
                                               data.readInt(),
                                               data.readInt());
                    reply.writeNoException();
                    // The int 1 or 0 tells the proxy whether a parcelled tile follows.
                    if (tile != null) {
                        reply.writeInt(1);
                        tile.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    break;
            }
            return flag;
        }

        private static final class StubProxy implements TileProviderDelegate {
            private IBinder binder;
            StubProxy(IBinder remote) {
                binder = remote;
            }
            @Override
            public final IBinder asBinder() {
                return binder;
            }
            @Override
            public final Tile getTile(int x, int y, int zoom) throws RemoteException {
                Tile tile = null;
                // Both parcels come from the pool and are recycled in the finally block, even when
                // transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.google.android.gms.maps.model.internal.ITileProviderDelegate");
                    data.writeInt(x);
                    data.writeInt(y);
                    data.writeInt(zoom);
                    binder.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0);
                    reply.readException();
                    // Zero means the remote getTile returned null, so tile stays null.
                    if (reply.readInt() != 0) {
                        tile = com.google.android.gms.maps.model.n.a(reply);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return tile;
            }
        }
    }
}
