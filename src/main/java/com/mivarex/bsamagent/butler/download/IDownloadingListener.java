package com.mivarex.bsamagent.butler.download;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.mivarex.bsamagent.butler.data.PLTask;

/**
 * Binder callback of the cross-app download registry (StatusShareService), in the form aidl makes
 * of: oneway-free interface IDownloadingListener { void onDownloadingChanged(String, boolean);
 * void onDownloadFinished(String, in PLTask); }
 */
public interface IDownloadingListener extends IInterface {

    abstract class Stub extends Binder implements IDownloadingListener {
        private static final String DESCRIPTOR = "com.mivarex.bsamagent.butler.download.IDownloadingListener";
        static final int TRANSACTION_onDownloadingChanged = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_onDownloadFinished = IBinder.FIRST_CALL_TRANSACTION + 1;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IDownloadingListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IDownloadingListener) {
                return (IDownloadingListener) iin;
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
                case TRANSACTION_onDownloadingChanged: {
                    data.enforceInterface(DESCRIPTOR);
                    String pkg = data.readString();
                    boolean downloading = data.readInt() != 0;
                    onDownloadingChanged(pkg, downloading);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onDownloadFinished: {
                    data.enforceInterface(DESCRIPTOR);
                    String downloaderPkg = data.readString();
                    PLTask task = data.readInt() != 0 ? PLTask.CREATOR.createFromParcel(data) : null;
                    onDownloadFinished(downloaderPkg, task);
                    reply.writeNoException();
                    return true;
                }
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements IDownloadingListener {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void onDownloadingChanged(String pkg, boolean downloading) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(pkg);
                    data.writeInt(downloading ? 1 : 0);
                    mRemote.transact(TRANSACTION_onDownloadingChanged, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onDownloadFinished(String downloaderPkg, PLTask task) throws RemoteException {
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
                    mRemote.transact(TRANSACTION_onDownloadFinished, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    void onDownloadingChanged(String pkg, boolean downloading) throws RemoteException;

    void onDownloadFinished(String downloaderPkg, PLTask task) throws RemoteException;
}
