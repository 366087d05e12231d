// Stand-in for the game engine's pre-download AIDL (com.ihoc.tgpa.bgdownload), written from its caller
// (market/mtgpa/PreDownloadTask): the callback through which a game's pre-download service reports
// events (onStart, onPause, onComplete, onFail, onUnbind, onFileInfo) with a value.
package com.ihoc.tgpa.bgdownload;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IPreDownloadCallback extends IInterface {

    void onEvent(String eventName, String value) throws RemoteException;

    abstract class Stub extends Binder implements IPreDownloadCallback {
        private static final String DESCRIPTOR = "com.ihoc.tgpa.bgdownload.IPreDownloadCallback";
        static final int TRANSACTION_onEvent = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IPreDownloadCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IPreDownloadCallback) {
                return (IPreDownloadCallback) local;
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
            if (code == TRANSACTION_onEvent) {
                data.enforceInterface(DESCRIPTOR);
                onEvent(data.readString(), data.readString());
                reply.writeNoException();
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IPreDownloadCallback {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void onEvent(String eventName, String value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(eventName);
                    data.writeString(value);
                    remote.transact(TRANSACTION_onEvent, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
