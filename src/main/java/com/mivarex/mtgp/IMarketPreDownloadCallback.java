/*
 * Carries one event, an int code plus an optional string, across Binder between processes.
 * Stub.asInterface turns a received IBinder into this interface, giving the object itself inside
 * the same process and otherwise a Proxy that packs the arguments into a Parcel and transacts code
 * 1. On the receiving side Stub.onTransact checks the interface token, unpacks the arguments in
 * the same order and calls the implementation. A static default implementation, settable once,
 * gets the call instead when the transaction returns false.
 */
package com.mivarex.mtgp;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IMarketPreDownloadCallback extends IInterface {
    static abstract class Stub extends Binder implements IMarketPreDownloadCallback {
        private static final String DESCRIPTOR = "com.mivarex.mtgp.IMarketPreDownloadCallback";
        static final int TRANSACTION_onEventCallback = 1;

        private static class Proxy implements IMarketPreDownloadCallback {
            /**
             * Shared by every Proxy of this interface and consulted only when transact returns
             * false.
             */
            public static IMarketPreDownloadCallback sDefaultImpl;
            private IBinder mRemote;

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }

            Proxy(IBinder binder) {
                this.mRemote = binder;
            }

            public void onEventCallback(int event, String extra) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(event);
                    data.writeString(extra);
                    // Flags 0 make this a blocking call; without a default, readException rethrows
                    // any exception the remote side wrote into the reply.
                    if (!this.mRemote.transact(1, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onEventCallback(event, extra);
                    } else {
                        reply.readException();
                    }
                } finally {
                    // Both parcels go back to the pool even when transact or readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        public static IMarketPreDownloadCallback getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        public IBinder asBinder() {
            return this;
        }

        public static IMarketPreDownloadCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
            if (localInterface == null || !(localInterface instanceof IMarketPreDownloadCallback)) {
                return new Proxy(binder);
            }
            return (IMarketPreDownloadCallback) localInterface;
        }

        public static boolean setDefaultImpl(IMarketPreDownloadCallback impl) {
            // Keeps the first value and returns false when one is already set or the argument is
            // null.
            if (Proxy.sDefaultImpl != null || impl == null) {
                return false;
            }
            Proxy.sDefaultImpl = impl;
            return true;
        }

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == 1) {
                // enforceInterface throws SecurityException if the token does not match
                // DESCRIPTOR; reads must follow the proxy's write order, int then string.
                data.enforceInterface(DESCRIPTOR);
                onEventCallback(data.readInt(), data.readString());
                reply.writeNoException();
                return true;
            } else if (code != 1598968902) {
                return super.onTransact(code, data, reply, flags);
            } else {
                reply.writeString(DESCRIPTOR);
                return true;
            }
        }
    }

    /**
     * Ignores every event and has no binder.
     */
    static class Default implements IMarketPreDownloadCallback {
        public IBinder asBinder() {
            return null;
        }

        public Default() {
        }

        public void onEventCallback(int event, String extra) throws RemoteException {
        }
    }

    void onEventCallback(int event, String extra) throws RemoteException;
}
