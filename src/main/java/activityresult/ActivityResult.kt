/*
 * Wraps an activity's result code and optional Intent so they can cross a Parcel. The secondary
 * constructor reads fields in exactly the order writeToParcel writes them, and CREATOR routes all
 * unparceling through that constructor.
 */
package activityresult

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("BanParcelableUsage")
class ActivityResult(val resultCode: Int, val data: Intent?) : Parcelable {

    /**
     * Reads the result code first, then a 0/1 presence flag. The Intent is read only when the flag
     * is nonzero, so a null data field takes one int on the wire rather than an empty Intent.
     */
    constructor(parcel: Parcel) : this(parcel.readInt(), if (parcel.readInt() == 0) null else Intent.CREATOR.createFromParcel(parcel))

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "ActivityResult{resultCode=${resultCodeToString(resultCode)}, data=$data}"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(resultCode)
        // The flag must come before the Intent bytes, because the parcel constructor reads it
        // first to decide whether an Intent follows.
        dest.writeInt(if (data == null) 0 else 1)
        data?.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActivityResult> = object : Parcelable.Creator<ActivityResult> {

            override fun createFromParcel(parcel: Parcel) = ActivityResult(parcel)

            override fun newArray(size: Int) = arrayOfNulls<ActivityResult>(size)
        }

        /**
         * Codes other than the two named constants print as their number, for example 5 gives "5".
         */
        fun resultCodeToString(resultCode: Int) = when (resultCode) {
            Activity.RESULT_CANCELED -> "RESULT_CANCELED"
            Activity.RESULT_OK -> "RESULT_OK"
            else -> resultCode.toString()
        }
    }

}
