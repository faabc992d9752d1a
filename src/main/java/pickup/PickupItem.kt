/*
 * Data for one pickup entry, where label is the only field that may be null.
 */
package pickup

data class PickupItem(
  val id: Int,
  val keyVisualUrl: String,
  val title: String,
  val summary: String,
  val label: String?,
  val destinationUrl: String,
)
