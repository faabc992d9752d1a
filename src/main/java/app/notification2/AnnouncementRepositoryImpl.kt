/*
 * Maps the remote config announcement stream into repository items; the mapped flow is built once
 * and returned to every caller.
 */
package app.notification2

import announcement.AnnouncementItem
import announcement.AnnouncementRepository
import com.m3.webinar.infra.web_api.RemoteConfigClient
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class AnnouncementRepositoryImpl(
    remoteConfigClient: RemoteConfigClient
) : AnnouncementRepository {
    private val announcements = remoteConfigClient.announcement.map { announcement ->
        announcement.text?.let {
            AnnouncementItem(it)
        }
    }

    override fun getAnnouncement(): Flow<AnnouncementItem?> {
        return announcements
    }
}
