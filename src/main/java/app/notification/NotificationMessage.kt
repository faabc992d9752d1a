/*
 * Notification payload that Android components can pass between each other as a Parcelable.
 * writeToParcel writes the ten fields in declaration order and MessageCreator reads them back in
 * that same order, so the two must change together. CREATOR hands the creator to the Android
 * framework.
 */
package app.notification

import android.os.Parcel
import android.os.Parcelable

data class NotificationMessage(
    val id: Long,
    val categoryId: Int,
    val body: String,
    val title: String?,
    val summary: String?,
    val imageUrl: String?,
    val largeImageUrl: String?,
    val url: String?,
    val categoryName: String?,
    val sound: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeInt(categoryId)
        dest.writeString(body)
        dest.writeString(title)
        dest.writeString(summary)
        dest.writeString(imageUrl)
        dest.writeString(largeImageUrl)
        dest.writeString(url)
        dest.writeString(categoryName)
        dest.writeString(sound)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Parcelable lookup requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<NotificationMessage> = MessageCreator()
    }

    class MessageCreator : Parcelable.Creator<NotificationMessage> {
        override fun createFromParcel(parcel: Parcel): NotificationMessage {
            return NotificationMessage(
                parcel.readLong(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<NotificationMessage?> {
            // Returns an all-null array of the requested size for the framework to fill.
            return arrayOfNulls(size)
        }
    }
}
