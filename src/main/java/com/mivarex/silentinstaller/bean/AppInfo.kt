/*
 * Holds one app's package name, label, icon, versions, file path, install state and size, and
 * carries them across a Parcel. The Parcel constructor and writeToParcel must keep the same field
 * order. The icon is flattened to a Bitmap, and the nullable installed version code is preceded by
 * a presence flag. Equality uses only the package name.
 */
package com.mivarex.silentinstaller.bean

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable

data class AppInfo(var packageName: String,
                   var label: String,
                   var icon: Drawable?,
                   var versionCode: Long,
                   var versionName: String,
                   var path: String,
                   var installed: Boolean = true,
                   var status: Int = 0,
                   var installedVersionCode: Long? = 0,
                   var installedVersionName: String? = null,
                   var appSize: Float = 0f) : Parcelable{

        /**
         * Reads fields in the order writeToParcel writes them. A null Bitmap gives a null icon,
         * and a zero flag restores a null installedVersionCode without reading a long.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable<Bitmap>(Bitmap::class.java.classLoader)?.let { BitmapDrawable(null, it) },
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readFloat()) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(packageName)
                parcel.writeString(label)
                // The icon travels as a Bitmap, which may be null; the reading side wraps it back
                // in a BitmapDrawable.
                parcel.writeParcelable(iconBitmap(), flags)
                parcel.writeLong(versionCode)
                parcel.writeString(versionName)
                parcel.writeString(path)
                parcel.writeInt(if (installed) 1 else 0)
                parcel.writeInt(status)
                // A flag of 0 means no long follows; a flag of 1 means the version code comes
                // next, so the reader can tell null from a stored value.
                if (installedVersionCode == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        parcel.writeLong(installedVersionCode!!)
                }
                parcel.writeString(installedVersionName)
                parcel.writeFloat(appSize)
        }

        /**
         * Uses the drawable's own bitmap when it is a BitmapDrawable holding one; otherwise it
         * renders the drawable into a new ARGB_8888 bitmap of its intrinsic size.
         */
        private fun iconBitmap(): Bitmap? {
                val d = icon ?: return null
                if (d is BitmapDrawable && d.bitmap != null) return d.bitmap
                // A drawable that reports no intrinsic size, such as -1, is drawn at 1 pixel so
                // that createBitmap gets a positive size.
                val w = if (d.intrinsicWidth > 0) d.intrinsicWidth else 1
                val h = if (d.intrinsicHeight > 0) d.intrinsicHeight else 1
                val bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
                // Bounds are set for drawing and then restored, so the icon keeps its bounds for
                // any other user of the drawable.
                val oldBounds = d.copyBounds()
                d.setBounds(0, 0, w, h)
                d.draw(Canvas(bmp))
                d.bounds = oldBounds
                return bmp
        }

        override fun describeContents(): Int {
                return 0
        }

        /**
         * Two AppInfo objects with the same package name are equal whatever their versions or
         * status, and hashCode matches this, so a set holds one entry per package.
         */
        override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (javaClass != other?.javaClass) return false
                other as AppInfo
                if(packageName != other.packageName) return false
                return true
        }

        override fun hashCode(): Int {
                return packageName.hashCode()
        }

        override fun toString(): String {
                return "AppInfo(packageName='$packageName', label='$label', versionName='$versionName')"
        }


        companion object CREATOR : Parcelable.Creator<AppInfo> {
                override fun createFromParcel(parcel: Parcel): AppInfo {
                        return AppInfo(parcel)
                }

                override fun newArray(size: Int): Array<AppInfo?> {
                        return arrayOfNulls(size)
                }
        }
}
