/*
 * Stores and reads the last date the campaign tab appeared by delegating directly to preference
 * storage, passing a null date back unchanged to callers.
 */
package app.notification2

import app.campaign.model.CampaignRepository
import app.preference.storage.PreferenceStorage
import java.time.ZonedDateTime

class PreferenceTimeRepositoryImpl(private val preference: PreferenceStorage): CampaignRepository{
    override suspend fun updateCampaignTabAppearedLastDate(time: ZonedDateTime) {
        preference.setCampaignTabAppearedLastDate(time)

    }

    override suspend fun getCampaignTabAppearedLastDate(): ZonedDateTime? {
        return preference.getCampaignTabAppearedLastDate()
    }
}
