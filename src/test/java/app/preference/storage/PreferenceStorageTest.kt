/*
 * Checks that PreferenceStorage stores a ZonedDateTime and reads it back unchanged, and that a
 * stored value that does not parse reads as null and is deleted.
 */
package app.preference.storage

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import modules.PreferenceStorageProvider
import modules.StorageModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.time.ZonedDateTime

@RunWith(RobolectricTestRunner::class)
class PreferenceStorageTest {

    @Test
    fun aSavedDateIsReadBackThroughTheAppsDataStore() = runBlocking {
        // The storage comes from the app's own provider, so the test covers the production
        // DataStore setup.
        val storage = PreferenceStorageProvider.provide(StorageModule(), RuntimeEnvironment.getApplication())
        val time = ZonedDateTime.parse("2024-05-01T19:00+09:00[Asia/Tokyo]")
        storage.setReviewRequestedLastDate(time)
        assertEquals(time, storage.getReviewRequestedLastDate())
    }

    @Test
    fun aCorruptStoredDateReadsAsNoneAndIsRemoved() = runBlocking {
        val dataStore = RuntimeEnvironment.getApplication().corruptDataStore
        // The raw string is written under the same key name PreferenceStorage uses, bypassing its
        // date formatting.
        val key = stringPreferencesKey(PreferenceStorage.Key.CAMPAIGN_TAB_APPEARED_LAST_DATE.keyName)
        dataStore.edit { it[key] = "not a date" }
        val storage = PreferenceStorage(dataStore)
        assertNull(storage.getCampaignTabAppearedLastDate())
        // Reading the broken value also removes the key, so the next read finds nothing.
        assertNull(dataStore.data.first()[key])
    }
}

/**
 * A separate file name keeps the corrupt value out of the app's store; the top-level delegate
 * gives one DataStore instance per file, as DataStore requires.
 */
private val android.content.Context.corruptDataStore by preferencesDataStore(name = "corrupt_date_test")
