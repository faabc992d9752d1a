/*
 * Pairs each stream or entry-button kind with its string identifier; the entry-button strings
 * differ from their names.
 */
package app.webinar.model

enum class StreamType(
  val value: String
) {
  LIVE(
    value = "live",
  ),

  ENTRY(
    value = "entry",
  ),

  VOD(
    value = "vod",
  ),

  /** 未予約動画配信 */
  UNRESERVED(
    value = "unreserved",
  ),

  M3TV(
    value = "m3tv",
  ),

  ENTRY_SINGLE_BUTTON(
    value = "singleEnteredButton",
  ),

  ENTRY_ALL_BUTTON(
    value = "allEnteredButton",
  ),
}
