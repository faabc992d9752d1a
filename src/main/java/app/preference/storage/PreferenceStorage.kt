/*
 * Wraps one Preferences DataStore behind typed getters, setters and deleters for a fixed set of
 * keys. Each getter builds a per-key flow over dataStore.data and takes its first value, so it
 * returns the current snapshot and stops collecting. Each setter or deleter passes a small action
 * object to dataStore.edit, which applies it to the mutable preferences in one transaction. Dates
 * are stored as text and parsed on read.
 */
package app.preference.storage

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.first
import java.time.ZonedDateTime
import java.time.format.DateTimeParseException

class PreferenceStorage(private val dataStore: DataStore<Preferences>) {

    /**
     * Afterwards getReceiverId returns null until setReceiverId writes a new value.
     */
    suspend fun deleteReceiverId() {
        dataStore.edit(DeleteLongAction(Key.RECEIVER_ID))
    }

    suspend fun deleteSystemCode() {
        dataStore.edit(DeleteStringAction(Key.SYSTEM_CODE))
    }

    /**
     * Returns null when nothing is stored; unparseable text is deleted during the read, so later
     * calls also return null instead of failing again.
     */
    suspend fun getCampaignTabAppearedLastDate(): ZonedDateTime? {
        val key = Key.CAMPAIGN_TAB_APPEARED_LAST_DATE
        return ZonedDateTimeOrNullFlow(dataStore.data, key).first()
            ?.let {
                try {
                    // Reads back the toString text written by SetZonedDateTimeAction.
                    ZonedDateTime.parse(it)
                } catch (e: DateTimeParseException) {
                    // Remove the stored value and report no date
                    dataStore.edit(DeleteZonedDateTimeAction(key))
                    null
                }
            }
    }

    suspend fun getCookies(): String? {
        return StringOrNullFlow(dataStore.data, Key.COOKIES).first()
    }

    /**
     * A missing value counts as false, so a fresh store returns false until setIsLogin(true) is
     * written.
     */
    suspend fun getIsLogin(): Boolean {
        return BooleanOrNullFlow(dataStore.data, Key.IS_LOGIN).first() ?: false
    }

    suspend fun getIsNotificationOffMessageClosed(): Boolean {
        return BooleanOrNullFlow(dataStore.data, Key.IS_NOTIFICATION_OFF_MESSAGE_CLOSED).first() ?: false
    }

    /**
     * Reads the same key that setIsRequestedPostNotificationsPermission writes, although the
     * method names differ.
     */
    suspend fun getIsPostNotificationsPermissionRequested(): Boolean {
        return BooleanOrNullFlow(dataStore.data, Key.IS_REQUESTED_POST_NOTIFICATIONS_PERMISSION).first() ?: false
    }

    suspend fun getReceiverId(): Long? {
        return LongOrNullFlow(dataStore.data, Key.RECEIVER_ID).first()
    }

    /**
     * Uses the same read, parse and delete path as getCampaignTabAppearedLastDate, on its own key.
     */
    suspend fun getReviewRequestedLastDate(): ZonedDateTime? {
        val key = Key.REVIEW_REQUESTED_LAST_DATE
        return ZonedDateTimeOrNullFlow(dataStore.data, key).first()
            ?.let {
                try {
                    ZonedDateTime.parse(it)
                } catch (e: DateTimeParseException) {
                    // Remove the stored value and report no date
                    dataStore.edit(DeleteZonedDateTimeAction(key))
                    null
                }
            }
    }

    suspend fun getSystemCode(): String? {
        return StringOrNullFlow(dataStore.data, Key.SYSTEM_CODE).first()
    }

    suspend fun getTrailerAutoplay(): String? {
        return StringOrNullFlow(dataStore.data, Key.TRAILER_AUTOPLAY).first()
    }

    /**
     * Stores the time as text under a string key; getCampaignTabAppearedLastDate parses it back.
     */
    suspend fun setCampaignTabAppearedLastDate(time: ZonedDateTime) {
        dataStore.edit(SetZonedDateTimeAction(Key.CAMPAIGN_TAB_APPEARED_LAST_DATE, time))
    }

    /**
     * Overwrites any earlier value in a single edit transaction.
     */
    suspend fun setCookies(value: String) {
        dataStore.edit(SetStringAction(Key.COOKIES, value))
    }

    suspend fun setIsLogin(value: Boolean) {
        dataStore.edit(SetBooleanAction(Key.IS_LOGIN, value))
    }

    suspend fun setIsNotificationOffMessageClosed(value: Boolean) {
        dataStore.edit(SetBooleanAction(Key.IS_NOTIFICATION_OFF_MESSAGE_CLOSED, value))
    }

    suspend fun setIsRequestedPostNotificationsPermission(value: Boolean) {
        dataStore.edit(SetBooleanAction(Key.IS_REQUESTED_POST_NOTIFICATIONS_PERMISSION, value))
    }

    /**
     * Writes under a long key, matching the long key that getReceiverId and deleteReceiverId use.
     */
    suspend fun setReceiverId(value: Long) {
        dataStore.edit(SetLongAction(Key.RECEIVER_ID, value))
    }

    suspend fun setReviewRequestedLastDate(time: ZonedDateTime) {
        dataStore.edit(SetZonedDateTimeAction(Key.REVIEW_REQUESTED_LAST_DATE, time))
    }

    suspend fun setSystemCode(value: String) {
        dataStore.edit(SetStringAction(Key.SYSTEM_CODE, value))
    }

    suspend fun setTrailerAutoplay(value: String) {
        dataStore.edit(SetStringAction(Key.TRAILER_AUTOPLAY, value))
    }

    /**
     * The keyName strings are the names persisted in the store; changing one, spelling included,
     * leaves values already saved under the old name unreadable.
     */
    enum class Key(
        val keyName: String,
    ) {
        IS_LOGIN("key_is_login"),
        COOKIES("key_cookies"),
        SYSTEM_CODE("key_system_code"),
        RECEIVER_ID("key_receiveer_id"),
        CAMPAIGN_TAB_APPEARED_LAST_DATE("key_campaign_tab_appeared_last_date"),
        TRAILER_AUTOPLAY("key_trailer_autoplay"),
        REVIEW_REQUESTED_LAST_DATE("key_review_requested_last_date"),
        IS_NOTIFICATION_OFF_MESSAGE_CLOSED("key_is_notification_off_message_closed"),
        IS_REQUESTED_POST_NOTIFICATIONS_PERMISSION("key_is_requested_post_notifications_permission")
    }
}
