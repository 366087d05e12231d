// Stand-in for another store app's AIDL interface (com.xiaomi.market.IAppDownloadManager), written from
// the services that implement it in this tree (hook/AppDownloadService returns its Stub;
// market/wallpaper/MarketBinder answers transaction 5, downloadByUri, by hand): the Java interface with
// its Stub and Proxy, transactions numbered in the order below.
package com.xiaomi.market;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IAppDownloadManager extends IInterface {

    void download(Bundle args) throws RemoteException;

    boolean pause(String packageName, String callerPackageName) throws RemoteException;

    boolean resume(String packageName, String callerPackageName) throws RemoteException;

    boolean cancel(String packageName, String callerPackageName) throws RemoteException;

    void downloadByUri(Uri uri) throws RemoteException;

    void pauseByUri(Uri uri) throws RemoteException;

    void resumeByUri(Uri uri) throws RemoteException;

    void lifecycleChanged(String packageName, int state) throws RemoteException;

    abstract class Stub extends Binder implements IAppDownloadManager {
        private static final String DESCRIPTOR = "com.xiaomi.market.IAppDownloadManager";
        static final int TRANSACTION_download = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_pause = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_resume = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_cancel = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_downloadByUri = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_pauseByUri = IBinder.FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_resumeByUri = IBinder.FIRST_CALL_TRANSACTION + 6;
        static final int TRANSACTION_lifecycleChanged = IBinder.FIRST_CALL_TRANSACTION + 7;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IAppDownloadManager asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IAppDownloadManager) {
                return (IAppDownloadManager) local;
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
                case TRANSACTION_download:
                    data.enforceInterface(DESCRIPTOR);
                    download(data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_pause:
                    data.enforceInterface(DESCRIPTOR);
                    boolean paused = pause(data.readString(), data.readString());
                    reply.writeNoException();
                    reply.writeInt(paused ? 1 : 0);
                    return true;
                case TRANSACTION_resume:
                    data.enforceInterface(DESCRIPTOR);
                    boolean resumed = resume(data.readString(), data.readString());
                    reply.writeNoException();
                    reply.writeInt(resumed ? 1 : 0);
                    return true;
                case TRANSACTION_cancel:
                    data.enforceInterface(DESCRIPTOR);
                    boolean cancelled = cancel(data.readString(), data.readString());
                    reply.writeNoException();
                    reply.writeInt(cancelled ? 1 : 0);
                    return true;
                case TRANSACTION_downloadByUri:
                    data.enforceInterface(DESCRIPTOR);
                    downloadByUri(readUri(data));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_pauseByUri:
                    data.enforceInterface(DESCRIPTOR);
                    pauseByUri(readUri(data));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_resumeByUri:
                    data.enforceInterface(DESCRIPTOR);
                    resumeByUri(readUri(data));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_lifecycleChanged:
                    data.enforceInterface(DESCRIPTOR);
                    lifecycleChanged(data.readString(), data.readInt());
                    reply.writeNoException();
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static Uri readUri(Parcel data) {
            return data.readInt() != 0 ? Uri.CREATOR.createFromParcel(data) : null;
        }

        private static class Proxy implements IAppDownloadManager {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            private static Parcel request() {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                return data;
            }

            private static void writeUri(Parcel data, Uri uri) {
                if (uri != null) {
                    data.writeInt(1);
                    uri.writeToParcel(data, 0);
                } else {
                    data.writeInt(0);
                }
            }

            /** Sends the request; returns the int answer, or 0 for calls without one. */
            private int call(int code, Parcel data, boolean hasAnswer) throws RemoteException {
                Parcel reply = Parcel.obtain();
                try {
                    remote.transact(code, data, reply, 0);
                    reply.readException();
                    return hasAnswer ? reply.readInt() : 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void download(Bundle args) throws RemoteException {
                Parcel data = request();
                if (args != null) {
                    data.writeInt(1);
                    args.writeToParcel(data, 0);
                } else {
                    data.writeInt(0);
                }
                call(TRANSACTION_download, data, false);
            }

            private boolean byPackage(int code, String packageName, String callerPackageName) throws RemoteException {
                Parcel data = request();
                data.writeString(packageName);
                data.writeString(callerPackageName);
                return call(code, data, true) != 0;
            }

            @Override
            public boolean pause(String packageName, String callerPackageName) throws RemoteException {
                return byPackage(TRANSACTION_pause, packageName, callerPackageName);
            }

            @Override
            public boolean resume(String packageName, String callerPackageName) throws RemoteException {
                return byPackage(TRANSACTION_resume, packageName, callerPackageName);
            }

            @Override
            public boolean cancel(String packageName, String callerPackageName) throws RemoteException {
                return byPackage(TRANSACTION_cancel, packageName, callerPackageName);
            }

            private void byUri(int code, Uri uri) throws RemoteException {
                Parcel data = request();
                writeUri(data, uri);
                call(code, data, false);
            }

            @Override
            public void downloadByUri(Uri uri) throws RemoteException {
                byUri(TRANSACTION_downloadByUri, uri);
            }

            @Override
            public void pauseByUri(Uri uri) throws RemoteException {
                byUri(TRANSACTION_pauseByUri, uri);
            }

            @Override
            public void resumeByUri(Uri uri) throws RemoteException {
                byUri(TRANSACTION_resumeByUri, uri);
            }

            @Override
            public void lifecycleChanged(String packageName, int state) throws RemoteException {
                Parcel data = request();
                data.writeString(packageName);
                data.writeInt(state);
                call(TRANSACTION_lifecycleChanged, data, false);
            }
        }
    }
}
