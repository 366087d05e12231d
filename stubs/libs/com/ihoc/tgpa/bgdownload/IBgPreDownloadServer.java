// Stand-in for the game engine's pre-download AIDL (com.ihoc.tgpa.bgdownload), written from its caller
// (market/mtgpa/PreDownloadTask): the interface a game's pre-download service (action
// android.intent.action.tgpa.PREDOWNLOAD) returns from onBind, with its Stub and Proxy.
package com.ihoc.tgpa.bgdownload;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Stub.asInterface returns the local object when the binder lives in this process and otherwise
 * wraps it in Proxy. Proxy writes the interface token and the arguments into a Parcel, sends the
 * method's transaction code, rethrows any exception written in the reply and reads the result. On
 * the service side, onTransact checks the token, unpacks the same arguments in the same order and
 * writes the reply. The codes run from FIRST_CALL_TRANSACTION upward in declaration order, so both
 * ends must number the methods the same way.
 */
public interface IBgPreDownloadServer extends IInterface {

    int getVersion() throws RemoteException;

    /** Starts the pre-download described by the JSON config. */
    void startPreDownload(String config) throws RemoteException;

    void pausePreDownload() throws RemoteException;

    /** JSON description of the files already pre-downloaded. */
    String getPreDownloadFilesInfo() throws RemoteException;

    void deletePreDownloadFiles(String[] fileNames) throws RemoteException;

    void registerPreDownloadEventCallback(IPreDownloadCallback callback) throws RemoteException;

    void unregisterPreDownloadEventCallback() throws RemoteException;

    abstract class Stub extends Binder implements IBgPreDownloadServer {
        private static final String DESCRIPTOR = "com.ihoc.tgpa.bgdownload.IBgPreDownloadServer";
        static final int TRANSACTION_getVersion = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_startPreDownload = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_pausePreDownload = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_getPreDownloadFilesInfo = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_deletePreDownloadFiles = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_registerPreDownloadEventCallback = IBinder.FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_unregisterPreDownloadEventCallback = IBinder.FIRST_CALL_TRANSACTION + 6;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IBgPreDownloadServer asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IBgPreDownloadServer) {
                return (IBgPreDownloadServer) local;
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
            switch (code) {
                case TRANSACTION_getVersion:
                    data.enforceInterface(DESCRIPTOR);
                    int version = getVersion();
                    reply.writeNoException();
                    reply.writeInt(version);
                    return true;
                case TRANSACTION_startPreDownload:
                    data.enforceInterface(DESCRIPTOR);
                    startPreDownload(data.readString());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_pausePreDownload:
                    data.enforceInterface(DESCRIPTOR);
                    pausePreDownload();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_getPreDownloadFilesInfo:
                    data.enforceInterface(DESCRIPTOR);
                    String info = getPreDownloadFilesInfo();
                    reply.writeNoException();
                    reply.writeString(info);
                    return true;
                case TRANSACTION_deletePreDownloadFiles:
                    data.enforceInterface(DESCRIPTOR);
                    deletePreDownloadFiles(data.createStringArray());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_registerPreDownloadEventCallback:
                    data.enforceInterface(DESCRIPTOR);
                    registerPreDownloadEventCallback(IPreDownloadCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_unregisterPreDownloadEventCallback:
                    data.enforceInterface(DESCRIPTOR);
                    unregisterPreDownloadEventCallback();
                    reply.writeNoException();
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements IBgPreDownloadServer {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            private Parcel call(int code, Parcel data) throws RemoteException {
                Parcel reply = Parcel.obtain();
                try {
                    remote.transact(code, data, reply, 0);
                    reply.readException();
                    return reply;
                } catch (RuntimeException | RemoteException e) {
                    reply.recycle();
                    throw e;
                } finally {
                    data.recycle();
                }
            }

            private Parcel request() {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                return data;
            }

            @Override
            public int getVersion() throws RemoteException {
                Parcel reply = call(TRANSACTION_getVersion, request());
                try {
                    return reply.readInt();
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public void startPreDownload(String config) throws RemoteException {
                Parcel data = request();
                data.writeString(config);
                call(TRANSACTION_startPreDownload, data).recycle();
            }

            @Override
            public void pausePreDownload() throws RemoteException {
                call(TRANSACTION_pausePreDownload, request()).recycle();
            }

            @Override
            public String getPreDownloadFilesInfo() throws RemoteException {
                Parcel reply = call(TRANSACTION_getPreDownloadFilesInfo, request());
                try {
                    return reply.readString();
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public void deletePreDownloadFiles(String[] fileNames) throws RemoteException {
                Parcel data = request();
                data.writeStringArray(fileNames);
                call(TRANSACTION_deletePreDownloadFiles, data).recycle();
            }

            @Override
            public void registerPreDownloadEventCallback(IPreDownloadCallback callback) throws RemoteException {
                Parcel data = request();
                data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                call(TRANSACTION_registerPreDownloadEventCallback, data).recycle();
            }

            @Override
            public void unregisterPreDownloadEventCallback() throws RemoteException {
                call(TRANSACTION_unregisterPreDownloadEventCallback, request()).recycle();
            }
        }
    }
}
