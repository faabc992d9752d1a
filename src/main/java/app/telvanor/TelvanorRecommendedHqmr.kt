/*
 * Holds an id, a name and a company name as a Parcelable, written and read back as three strings
 * in one fixed order.
 */
package app.telvanor

import android.os.Parcel
import android.os.Parcelable

data class TelvanorRecommendedHqmr(val mrId: String, val mrName: String, val companyName: String): Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(mrId)
        dest.writeString(mrName)
        dest.writeString(companyName)
    }

    companion object CREATOR : Parcelable.Creator<TelvanorRecommendedHqmr> {
        override fun createFromParcel(parcel: Parcel): TelvanorRecommendedHqmr {
            // Each !! throws if the parcel yields null. The properties are non-null and written in
            // this same order, so a parcel from writeToParcel reads back whole.
            return TelvanorRecommendedHqmr(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<TelvanorRecommendedHqmr?> {
            return arrayOfNulls(size)
        }
    }
}
