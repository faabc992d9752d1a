/*
 * Stores a zoned date-time as text under the key's name in a mutable preferences snapshot.
 */
package app.preference.storage

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

public class SetZonedDateTimeAction(
    private val key: PreferenceStorage.Key,
    private val time: ZonedDateTime,
) {
    public suspend operator fun invoke(
        preferences: MutablePreferences,
    ) {
        // The ISO zoned format keeps both the offset and the zone ID, so the stored text can be
        // parsed back into the same zone.
        preferences[stringPreferencesKey(key.keyName)] = time.format(DateTimeFormatter.ISO_ZONED_DATE_TIME)
    }
}
