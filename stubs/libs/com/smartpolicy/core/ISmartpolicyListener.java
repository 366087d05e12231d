// Stand-in for the ROM's smart-policy SDK (com.smartpolicy.core), written from its caller (core/CoreCenter):
// the AIDL listener that the policy service calls when the device mode changes (e.g. into game mode),
// with its Stub and Proxy.
package com.smartpolicy.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ISmartpolicyListener extends IInterface {

    void onModeChanged(long mode, long previousMode, String extra) throws RemoteException;

    abstract class Stub extends Binder implements ISmartpolicyListener {
        private static final String DESCRIPTOR = "com.smartpolicy.core.ISmartpolicyListener";
        static final int TRANSACTION_onModeChanged = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ISmartpolicyListener asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof ISmartpolicyListener) {
                return (ISmartpolicyListener) local;
            }
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            if (code == TRANSACTION_onModeChanged) {
                data.enforceInterface(DESCRIPTOR);
                onModeChanged(data.readLong(), data.readLong(), data.readString());
                reply.writeNoException();
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements ISmartpolicyListener {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void onModeChanged(long mode, long previousMode, String extra) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(mode);
                    data.writeLong(previousMode);
                    data.writeString(extra);
                    remote.transact(TRANSACTION_onModeChanged, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
