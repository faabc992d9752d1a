/*
 * Announcement value carrying only its text, compared by value as a data class.
 */
package announcement

data class AnnouncementItem(
  val text: String
)
