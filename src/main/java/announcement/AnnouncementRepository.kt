/*
 * Supplies announcements as a flow whose emissions may be null.
 */
package announcement

import kotlinx.coroutines.flow.Flow

interface AnnouncementRepository {
  fun getAnnouncement(): Flow<AnnouncementItem?>
}
