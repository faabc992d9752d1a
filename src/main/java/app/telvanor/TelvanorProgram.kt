/*
 * Carries an optional speaker name and title between Android components as a Parcelable; both
 * fields go through the parcel as strings.
 */
package app.telvanor

import android.os.Parcel
import android.os.Parcelable

data class TelvanorProgram(val speakerName: String?
                          ,val speakerTitle: String?): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(speakerName)
        dest.writeString(speakerTitle)
    }

    companion object CREATOR : Parcelable.Creator<TelvanorProgram> {
        override fun createFromParcel(parcel: Parcel): TelvanorProgram {
            // Reads name then title, the same order writeToParcel writes them; a null that was
            // written reads back as null.
            return TelvanorProgram(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<TelvanorProgram?> {
            return arrayOfNulls(size)
        }
    }
}
