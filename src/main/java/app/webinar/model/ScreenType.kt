/*
 * Maps each screen to the string code it is identified by, held in value.
 */
package app.webinar.model

enum class ScreenType(
  val value: String
) {
  UNRESERVED(
    value = "wbn_3_4",
  ),

  DETAIL(
    value = "wbn_4_0",
  ),

  PICKUP_DETAIL(
    value = "wbn_4_1",
  ),

  MODAL_DETAIL(
    value = "wbn_4_2",
  ),

  ONE_POINT_DETAIL(
    value = "wbn_9_0"
  ),

  CALENDAR(
    value = "calendar",
  )
}
