/*
 * Defines a Binder interface with one call, installApp, along with the usual stub and proxy pair.
 * A caller turns an IBinder into an IAppManager with Stub.asInterface and gets the local object in
 * the same process or a Proxy otherwise. The Proxy writes the arguments into a Parcel, which
 * Stub.onTransact reads back in the same order before calling the implementation. A static default
 * implementation, which can be set once, receives calls the remote side does not handle.
 */
package com.mivarex.market;

import android.content.pm.IPackageInstallObserver2;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IAppManager extends IInterface {
    void installApp(String oriDeviceId, String deviceId,
                    IPackageInstallObserver2 callback, int extraFlags) throws RemoteException;

    abstract class Stub extends Binder implements IAppManager {
        private static final String DESCRIPTOR = "com.mivarex.market.IAppManager";

        /**
         * Transaction code 1 equals IBinder.FIRST_CALL_TRANSACTION, the first code free for
         * interface methods.
         */
        static final int TRANSACTION_installApp = 1;

        public Stub() {
            // Registering this object under DESCRIPTOR lets queryLocalInterface return it, so
            // callers in the same process skip Parcel marshalling.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IAppManager asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IAppManager))) {
                return ((IAppManager) iin);
            }
            return new IAppManager.Stub.Proxy(obj);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_installApp:
                    // Throws SecurityException if the caller's interface token is not DESCRIPTOR.
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    _arg0 = data.readString();
                    String _arg1;
                    _arg1 = data.readString();
                    IPackageInstallObserver2 _arg2;
                    _arg2 = IPackageInstallObserver2.Stub.asInterface(data.readStrongBinder());
                    int _arg3;
                    _arg3 = data.readInt();
                    this.installApp(_arg0, _arg1, _arg2, _arg3);
                    // An empty success reply lets the Proxy's readException return normally;
                    // exceptions thrown by installApp are not caught here.
                    reply.writeNoException();
                    return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IAppManager {
            public static IAppManager sDefaultImpl;
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void installApp(String oriDeviceId, String deviceId,
                                   IPackageInstallObserver2 callback, int extraFlags) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(oriDeviceId);
                    _data.writeString(deviceId);
                    // A null callback is sent as a null binder, which the stub's asInterface turns
                    // back into null.
                    _data.writeStrongBinder((((callback != null)) ? (callback.asBinder()) : (null)));
                    _data.writeInt(extraFlags);
                    // Flag 0 makes a blocking two-way call. transact returns false when the remote
                    // side did not handle the code, and only then is the default implementation
                    // used.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_installApp, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().installApp(oriDeviceId, deviceId, callback, extraFlags);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        public static boolean setDefaultImpl(IAppManager impl) {
            // Only the first non-null implementation is kept.
            if ((Stub.Proxy.sDefaultImpl != null)) {
                return false;
            }
            if ((impl != null)) {
                IAppManager.Stub.Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static IAppManager getDefaultImpl() {
            return IAppManager.Stub.Proxy.sDefaultImpl;
        }
    }

    /**
     * No-op implementation whose installApp does nothing and whose asBinder returns null.
     */
    class Default implements IAppManager {
        @Override
        public void installApp(String oriDeviceId, String deviceId,
                               IPackageInstallObserver2 callback, int extraFlags) throws RemoteException {
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}
