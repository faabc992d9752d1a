package item

import app.core.Clock
import app.ui.adapter.SessionItem
import app.ui.adapter.SpacerItem
import app.ui.list.ButtonItem
import app.ui.list.KeyVisualItem
import com.m3.webinar.R
import pickup.PickupItem
import telvanor.ContentItem

/*
 * The old pickup tab's rows, made of the app's own rows.
 */

/** The title above the reload row when nothing could be shown. */
fun ErrorHeaderSection() = SectionHeaderItem(R.string.pickup_error)

/** The title above the sessions. */
fun ContentHeaderSection() = SectionHeaderItem(R.string.pickup_sessions)

/** The space below the sessions. */
fun SectionDecoration() = SpacerItem(height = 16)

/** Loads the contents again. */
fun RetryItem(onClickRetry: () -> Unit) = ButtonItem(onClickRetry)

/** One pickup. */
fun PickupItemRow(item: PickupItem, onItemClick: () -> Unit) = KeyVisualItem(item, onItemClick)

/** A session, in the one-column list. */
fun SelectContentItem(content: ContentItem, clock: Clock, onClick: () -> Unit) = SessionItem(content, clock, onClick)

/** A session, in the grid. */
fun ToggleContentItem(content: ContentItem, clock: Clock, onClick: () -> Unit) = SessionItem(content, clock, onClick)
