/*
 * Persists and reads the last date the campaign tab appeared.
 */
package app.campaign.model

import java.time.ZonedDateTime

interface CampaignRepository {
    suspend fun updateCampaignTabAppearedLastDate(date: ZonedDateTime)
    suspend fun getCampaignTabAppearedLastDate(): ZonedDateTime?
}
