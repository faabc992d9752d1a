/*
 * Holds a newer version's force flag, store link and optional message, and moves them through a
 * Parcel, writing and reading the fields in one order.
 */
package app.appupdate

import android.os.Parcel
import android.os.Parcelable

/**
 * Class that describes newer version
 *
 * 新しいバージョンの情報を保持するためのクラス
 */
data class AppUpdateItem(
    val isForceUpdate: Boolean,
    val storeUrl: String,
    val message: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Stored as 1 or 0, and reading treats any non-zero value as true.
        parcel.writeInt(if (isForceUpdate) 1 else 0)
        parcel.writeString(storeUrl)
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AppUpdateItem> {
        override fun createFromParcel(parcel: Parcel): AppUpdateItem {
            // storeUrl is asserted non-null, so the Parcel must come from writeToParcel.
            return AppUpdateItem(
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AppUpdateItem?> {
            return arrayOfNulls(size)
        }
    }
}
