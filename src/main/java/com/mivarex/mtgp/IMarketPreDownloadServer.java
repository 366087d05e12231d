/*
 * Lets one process start an action with two ints and a string in another, and register or drop an
 * IMarketPreDownloadCallback there. Stub.asInterface returns the local object in the same process
 * or a Proxy otherwise; each Proxy method writes the interface token and its arguments into a
 * Parcel and transacts codes 1 to 3, which Stub.onTransact reads back in the same order before
 * calling the implementation. startAction is sent one-way without a reply, while the two callback
 * methods block and rethrow any exception the remote side reports. A static default
 * implementation, settable once, receives calls whose transaction returns false.
 */
package com.mivarex.mtgp;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IMarketPreDownloadServer extends IInterface {
    static abstract class Stub extends Binder implements IMarketPreDownloadServer {
        /**
         * Written as the interface token by every Proxy method and checked by onTransact, so both
         * processes must use the same string.
         */
        private static final String DESCRIPTOR = "com.mivarex.mtgp.IMarketPreDownloadServer";
        static final int TRANSACTION_registerPreDownloadEventCallback = 2;
        /**
         * These values must stay equal to the literal codes 1 to 3 that the proxy sends and
         * onTransact compares against.
         */
        static final int TRANSACTION_startAction = 1;
        static final int TRANSACTION_unregisterPreDownloadEventCallback = 3;

        private static class Proxy implements IMarketPreDownloadServer {
            public static IMarketPreDownloadServer sDefaultImpl;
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

            public void startAction(int action, int value, String extra) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(action);
                    data.writeInt(value);
                    data.writeString(extra);
                    // one-way call: no reply parcel
                    if (this.mRemote.transact(1, data, null, 1) || Stub.getDefaultImpl() == null) {
                        return;
                    }
                    Stub.getDefaultImpl().startAction(action, value, extra);
                } finally {
                    data.recycle();
                }
            }

            public void registerPreDownloadEventCallback(IMarketPreDownloadCallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // A null callback is sent as a null binder, which the receiving onTransact
                    // turns back into null through asInterface.
                    IBinder binder = null;
                    if (callback != null) {
                        binder = callback.asBinder();
                    }
                    data.writeStrongBinder(binder);
                    // Flags 0 block until the server has handled the registration, so a failure
                    // there surfaces through readException.
                    if (!this.mRemote.transact(2, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().registerPreDownloadEventCallback(callback);
                    } else {
                        reply.readException();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Only the interface token is sent, so the server receives no argument saying which
             * callback to drop.
             */
            public void unregisterPreDownloadEventCallback() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (!this.mRemote.transact(3, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().unregisterPreDownloadEventCallback();
                    } else {
                        reply.readException();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        public static IMarketPreDownloadServer getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        public IBinder asBinder() {
            return this;
        }

        public static IMarketPreDownloadServer asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
            if (localInterface == null || !(localInterface instanceof IMarketPreDownloadServer)) {
                return new Proxy(binder);
            }
            return (IMarketPreDownloadServer) localInterface;
        }

        public static boolean setDefaultImpl(IMarketPreDownloadServer impl) {
            // Only the first non-null implementation is ever stored.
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
                data.enforceInterface(DESCRIPTOR);
                // No reply is written for code 1, matching the one-way send that passes a null
                // reply parcel.
                startAction(data.readInt(), data.readInt(), data.readString());
                return true;
            } else if (code == 2) {
                data.enforceInterface(DESCRIPTOR);
                // For a callback living in another process, asInterface yields a Proxy, so the
                // server's later onEventCallback calls travel back across Binder.
                registerPreDownloadEventCallback(IMarketPreDownloadCallback.Stub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                return true;
            } else if (code == 3) {
                data.enforceInterface(DESCRIPTOR);
                unregisterPreDownloadEventCallback();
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
     * Every method does nothing, and asBinder returns null.
     */
    static class Default implements IMarketPreDownloadServer {
        public IBinder asBinder() {
            return null;
        }

        public Default() {
        }

        public void registerPreDownloadEventCallback(IMarketPreDownloadCallback callback) throws RemoteException {
        }

        public void startAction(int action, int value, String extra) throws RemoteException {
        }

        public void unregisterPreDownloadEventCallback() throws RemoteException {
        }
    }

    void registerPreDownloadEventCallback(IMarketPreDownloadCallback callback) throws RemoteException;

    void startAction(int action, int value, String extra) throws RemoteException;

    void unregisterPreDownloadEventCallback() throws RemoteException;
}
