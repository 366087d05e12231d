/*
 * Handles transaction code 5 by checking the caller's interface descriptor, reading an optional
 * Uri and passing it to downloadByUri; other codes go to default Binder handling.
 */
package com.mivarex.market.wallpaper

import android.net.Uri
import android.os.Binder
import android.os.Parcel

abstract class MarketBinder : Binder() {

    protected override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        if(code == 5){
            data.enforceInterface("com.xiaomi.market.IAppDownloadManager")
            // A nonzero int flag comes before a parceled Uri, and zero means null is passed.
            downloadByUri(if(0 != data.readInt()) Uri.CREATOR.createFromParcel(data) else null)
            reply?.writeNoException()
            return true
        }else{
            return super.onTransact(code, data, reply, flags)
        }
    }

    abstract fun downloadByUri(uri: Uri?)

}
