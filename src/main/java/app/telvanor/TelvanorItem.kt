/*
 * Holds one seminar listing entry as an immutable value and answers time-window questions about it
 * against an injected Clock, so callers judge opening, live and VOD states from one now() source.
 * The compareBy methods return Int orderings for sorting lists of items, and each one breaks ties
 * on itemId. Items cross Android component boundaries as Parcelables. writeToParcel and the Parcel
 * constructor together form one wire format, so their field order must stay the same on both
 * sides.
 */
package app.telvanor

import android.os.Parcel
import android.os.Parcelable
import app.core.Clock
import app.core.end
import app.core.start
import app.core.isInRange
import app.core.UrlParams
import app.webinar.model.ScreenType
import app.webinar.model.StreamType
import java.time.ZonedDateTime

/**
 * All fields are vals, so changed items are built with the data class copy, as applyPageParams
 * does.
 */
data class TelvanorItem(
        val itemId: Int,
        val title: String,
        val providerName: String,
        val reserveStatus: ReserveStatus,
        val isWatched: Boolean,
        /**
         * アクション時に取得できるポイント。
         */
        val acquirableActionPoint: Int,
        val isDetailRead: Boolean,
        val speakerThumbnailUrl: String,
        val viewCount: Int,
        val detailUrl: String,
        val liveOpenDate: ZonedDateTime,
        val liveDatePeriod: Pair<ZonedDateTime, ZonedDateTime>,
        val liveDatePeriods: List<Pair<ZonedDateTime, ZonedDateTime>>,
        val vodDatePeriod: Pair<ZonedDateTime, ZonedDateTime>?,
        val isChasingPlaybackEnabled: Boolean,
        val conferenceTrailerUrl: String?,
        val seminarStatus: SeminarStatus,
        val priority: String,
        val recommendedHqmr: TelvanorRecommendedHqmr?,
        val programs: List<TelvanorProgram>,
        val isProfit: Boolean,
        val isPrioritized: Boolean,
        val opensInExternalBrowser: Boolean,
        val note: String?,
        val isEntryAllAvailable: Boolean
) : Parcelable {
    /**
     * The threshold is strict: 51 views gives true, exactly 50 gives false, and the value is fixed
     * at construction.
     */
    val isPopular = 50 < viewCount
    /**
     * Of the four shown statuses, only UNKNOWN yields true.
     */
    val isLive: Boolean
        get() = !listOf(SeminarStatus.CLOSED, SeminarStatus.VOD_WAITING, SeminarStatus.VOD_CLOSED).contains(seminarStatus)

    /**
     * The window is half-open, from liveOpenDate up to liveDatePeriod.end, so at the exact end
     * instant it is already false.
     */
    fun isOpenAt(clock: Clock) = liveOpenDate <= clock.now() && clock.now() < liveDatePeriod.end
    /**
     * An item without a VOD period is never VOD-active.
     */
    fun isVodPeriodActive(clock: Clock) = vodDatePeriod?.let { it.isInRange(clock.now()) } ?: false
    fun isPrioritizedAt(clock: Clock) = liveDatePeriod.start <= clock.now() && clock.now() < liveDatePeriod.end
    fun isBeforeOpen(clock: Clock) = clock.now() < liveOpenDate
    /**
     * True within liveDatePeriod: from the live start up to, but not including, its end.
     */
    fun isInLivePeriod(clock: Clock) = liveDatePeriod.start <= clock.now() && clock.now() < liveDatePeriod.end

    /**
     * Covers the gap after opening but before the live start. With open 10:00 and start 11:00,
     * 10:30 gives true and 11:00 gives false.
     */
    fun isUpcomingLive(clock: Clock) = liveOpenDate <= clock.now() && clock.now() < liveDatePeriod.start

    /**
     * Returns a new item whose detailUrl carries pageContext and mkep taken from the two enum
     * values; the receiver keeps its own URL.
     */
    fun applyPageParams(
            pageContext: ScreenType,
            mkep: StreamType
    ) :TelvanorItem {
       return copy(
               detailUrl = UrlParams.appendParams(detailUrl, mapOf(
                       "pageContext" to pageContext.value,
                       "mkep" to mkep.value
               ))
       )
    }

    /**
     * The arguments are swapped, so the order is itemId descending: comparing id 3 against id 5
     * gives a positive result, and 3 sorts after 5.
     */
    fun compareById(item: TelvanorItem) =
            item.itemId compareTo itemId

    /**
     * An earlier live start comes first; equal starts fall back to the descending itemId order of
     * compareById.
     */
    fun compareByStart(item: TelvanorItem) =
            if (liveDatePeriod.start != item.liveDatePeriod.start) liveDatePeriod.start compareTo item.liveDatePeriod.start
            else item.itemId compareTo itemId

    fun compareByEnd(item: TelvanorItem) =
            if (liveDatePeriod.end != item.liveDatePeriod.end) liveDatePeriod.end compareTo item.liveDatePeriod.end
            else item.itemId compareTo itemId

    fun compareByStartTime(item: TelvanorItem) =
            if (liveDatePeriod.start != item.liveDatePeriod.start) liveDatePeriod.start compareTo item.liveDatePeriod.start
            else item.itemId compareTo itemId

    /**
     * A later VOD start comes first, because the other item's start is the receiver of compareTo.
     * If either item has no VOD period the pair counts as equal (0), so such items get no fixed
     * place relative to the rest.
     */
    fun compareByVodStart(item: TelvanorItem): Int {
        val vodStart = vodDatePeriod?.start
        val otherVodStart = item.vodDatePeriod?.start
        return if (vodStart != null && otherVodStart != null) {
            if (vodStart != otherVodStart) otherVodStart compareTo vodStart
            else item.itemId compareTo itemId
        } else 0
    }

    /**
     * Here an earlier VOD end comes first; ties and missing periods are handled as in
     * compareByVodStart.
     */
    fun compareByVodEnd(item: TelvanorItem): Int {
        val vodEnd = vodDatePeriod?.end
        val otherVodEnd = item.vodDatePeriod?.end
        return if (vodEnd != null && otherVodEnd != null) {
            if (vodEnd != otherVodEnd) vodEnd compareTo otherVodEnd
            else item.itemId compareTo itemId
        } else 0
    }

    enum class ReserveStatus {
        /**
         * 未予約
         */
        UNRESERVED,
        RESERVING,
        RESERVED
    }

    enum class SeminarStatus {
        UNKNOWN,
        CLOSED,
        VOD_WAITING,
        VOD_CLOSED
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, so adding, removing or
     * reordering a field on one side alone misaligns every later read. Enum names go through
     * valueOf, which throws IllegalArgumentException for an unknown name.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            ReserveStatus.valueOf(parcel.readString()),
            parcel.readInt() != 0,
            parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readSerializable() as ZonedDateTime,
            parcel.readSerializable() as Pair<ZonedDateTime, ZonedDateTime>,
            mutableListOf<Pair<ZonedDateTime, ZonedDateTime>>().apply {
                // The list length is written before its elements, and that count decides how many
                // entries are read.
                repeat(parcel.readInt()) {
                    add(parcel.readSerializable() as Pair<ZonedDateTime, ZonedDateTime>)
                }
            },
            parcel.readSerializable() as Pair<ZonedDateTime, ZonedDateTime>?,
            parcel.readInt() != 0,
            parcel.readString(),
            SeminarStatus.valueOf(parcel.readString()),
            parcel.readString(),
            if (parcel.readInt() == 0) null else TelvanorRecommendedHqmr.CREATOR.createFromParcel(parcel),
            mutableListOf<TelvanorProgram>().apply {
                repeat(parcel.readInt()) {
                    add(TelvanorProgram.CREATOR.createFromParcel(parcel))
                }
            },
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(itemId)
        parcel.writeString(title)
        parcel.writeString(providerName)
        parcel.writeString(reserveStatus.name)
        // Booleans travel as 1 or 0 ints; the reader treats any nonzero value as true.
        parcel.writeInt(if (isWatched) 1 else 0)
        parcel.writeInt(acquirableActionPoint)
        parcel.writeInt(if (isDetailRead) 1 else 0)
        parcel.writeString(speakerThumbnailUrl)
        parcel.writeInt(viewCount)
        parcel.writeString(detailUrl)
        parcel.writeSerializable(liveOpenDate)
        parcel.writeSerializable(liveDatePeriod)
        parcel.writeInt(liveDatePeriods.size)
        liveDatePeriods.forEach {
            parcel.writeSerializable(it)
        }
        // vodDatePeriod may be null and is written as null here, which matches the nullable cast
        // on read.
        parcel.writeSerializable(vodDatePeriod)
        parcel.writeInt(if (isChasingPlaybackEnabled) 1 else 0)
        parcel.writeString(conferenceTrailerUrl)
        parcel.writeString(seminarStatus.name)
        parcel.writeString(priority)
        // A 0/1 presence flag comes before the optional object, telling the reader whether to call
        // TelvanorRecommendedHqmr.CREATOR.
        if (recommendedHqmr == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            recommendedHqmr.writeToParcel(parcel, flags)
        }
        parcel.writeInt(programs.size)
        programs.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (isProfit) 1 else 0)
        parcel.writeInt(if (isPrioritized) 1 else 0)
        parcel.writeInt(if (opensInExternalBrowser) 1 else 0)
        parcel.writeString(note)
        parcel.writeInt(if (isEntryAllAvailable) 1 else 0)
    }

    /**
     * Zero declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this CREATOR field to rebuild items, and arrays of them, from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<TelvanorItem> {
        override fun createFromParcel(parcel: Parcel): TelvanorItem {
            return TelvanorItem(parcel)
        }

        override fun newArray(size: Int): Array<TelvanorItem?> {
            return arrayOfNulls(size)
        }
    }
}
