package com.mivarex.bsamagent.butler.download;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.mivarex.bsamagent.butler.data.PLTask;

/**
 * Binder interface of StatusShareService (which packages are being downloaded by which process),
 * in the form aidl makes of: interface IDownloadShareInterface { void setDownloading(String,
 * boolean); boolean isDownloadingByOthers(String); void registerDownloadingListener(
 * IDownloadingListener, int); void unregisterDownloadingListener(IDownloadingListener);
 * void setDownloadFinished(String, in PLTask); }
 */
public interface IDownloadShareInterface extends IInterface {

    abstract class Stub extends Binder implements IDownloadShareInterface {
        private static final String DESCRIPTOR = "com.mivarex.bsamagent.butler.download.IDownloadShareInterface";
        static final int TRANSACTION_setDownloading = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_isDownloadingByOthers = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_registerDownloadingListener = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_unregisterDownloadingListener = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_setDownloadFinished = IBinder.FIRST_CALL_TRANSACTION + 4;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IDownloadShareInterface asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IDownloadShareInterface) {
                return (IDownloadShareInterface) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_setDownloading: {
                    data.enforceInterface(DESCRIPTOR);
                    String pkg = data.readString();
                    boolean downloading = data.readInt() != 0;
                    setDownloading(pkg, downloading);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_isDownloadingByOthers: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean result = isDownloadingByOthers(data.readString());
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_registerDownloadingListener: {
                    data.enforceInterface(DESCRIPTOR);
                    IDownloadingListener listener = IDownloadingListener.Stub.asInterface(data.readStrongBinder());
                    registerDownloadingListener(listener, data.readInt());
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_unregisterDownloadingListener: {
                    data.enforceInterface(DESCRIPTOR);
                    unregisterDownloadingListener(IDownloadingListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setDownloadFinished: {
                    data.enforceInterface(DESCRIPTOR);
                    String downloaderPkg = data.readString();
                    PLTask task = data.readInt() != 0 ? PLTask.CREATOR.createFromParcel(data) : null;
                    setDownloadFinished(downloaderPkg, task);
                    reply.writeNoException();
                    return true;
                }
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements IDownloadShareInterface {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void setDownloading(String pkg, boolean downloading) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(pkg);
                    data.writeInt(downloading ? 1 : 0);
                    mRemote.transact(TRANSACTION_setDownloading, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean isDownloadingByOthers(String pkg) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(pkg);
                    mRemote.transact(TRANSACTION_isDownloadingByOthers, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void registerDownloadingListener(IDownloadingListener listener, int pid) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    data.writeInt(pid);
                    mRemote.transact(TRANSACTION_registerDownloadingListener, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void unregisterDownloadingListener(IDownloadingListener listener) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    mRemote.transact(TRANSACTION_unregisterDownloadingListener, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setDownloadFinished(String downloaderPkg, PLTask task) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(downloaderPkg);
                    if (task != null) {
                        data.writeInt(1);
                        task.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    mRemote.transact(TRANSACTION_setDownloadFinished, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    void setDownloading(String pkg, boolean downloading) throws RemoteException;

    boolean isDownloadingByOthers(String pkg) throws RemoteException;

    void registerDownloadingListener(IDownloadingListener listener, int pid) throws RemoteException;

    void unregisterDownloadingListener(IDownloadingListener listener) throws RemoteException;

    void setDownloadFinished(String downloaderPkg, PLTask task) throws RemoteException;
}
