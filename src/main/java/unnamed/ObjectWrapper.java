/*
 * Binder interface for the IObjectWrapper descriptor, declaring no calls beyond asBinder. Stub
 * registers itself under that descriptor. asInterface returns the local object when the binder
 * lives in this process; otherwise it wraps the remote binder in a StubProxy. Stub answers only
 * the descriptor query itself and passes every other code to Binder.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ObjectWrapper
        extends IInterface {
    public abstract class Stub
            extends Binder
            implements ObjectWrapper {
        public Stub() {
            attachInterface(this, "com.google.android.gms.dynamic.IObjectWrapper");
        }

        public static ObjectWrapper asInterface(IBinder objectBinder) {
            ObjectWrapper wrapper;
            if (objectBinder == null) {
                wrapper = null;
            } else {
                IInterface localInterface = objectBinder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
                // A null binder yields null. A local interface that is not an ObjectWrapper is
                // wrapped in a proxy rather than cast.
                if (localInterface == null || !(localInterface instanceof ObjectWrapper)) {
                    wrapper = new StubProxy(objectBinder);
                } else {
                    wrapper = (ObjectWrapper) localInterface;
                }
            }
            return wrapper;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            boolean flag;
            switch (code) {
                default:
                    flag = super.onTransact(code, data, reply, flags);
                    break;

                // INTERFACE_TRANSACTION is the descriptor query, and the reply carries the same
                // string that attachInterface used.
                case INTERFACE_TRANSACTION:
                    reply.writeString("com.google.android.gms.dynamic.IObjectWrapper");
                    flag = true;
                    break;
            }
            return flag;
        }

        private static final class StubProxy
                implements ObjectWrapper {
            private IBinder binder;

            StubProxy(IBinder iBinder) {
                binder = iBinder;
            }

            @Override
            public final IBinder asBinder() {
                return binder;
            }
        }
    }
}
