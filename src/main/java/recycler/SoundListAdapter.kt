package recycler

import adapter.ItemAdapter

/**
 * The older sound list's adapter.
 */
typealias SoundListAdapter = ItemAdapter
