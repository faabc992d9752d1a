package pickup

import kotlinx.coroutines.flow.Flow

/** The pickups, in the call form the old pickup view model uses. */
fun PickupStore.items(): Flow<List<PickupItem>> = items

/** Where a pickup leads. */
val PickupItem.url: String get() = destinationUrl
