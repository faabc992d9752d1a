/*
 * Connects an HTML content store and action creator to the UI. The store's item and loading flows
 * become state flows scoped to this view model. openContent hands loading to the action creator.
 * onRefresh does not reload anything itself; it only emits a Reload action for the UI to collect.
 */
package htmlcontent2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import htmlcontent.ActionCreator
import htmlcontent.ContentItem
import htmlcontent.ContentStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

internal class HtmlContentViewModel(
    private val htmlContentActionCreator: ActionCreator,
    htmlContentStore: ContentStore
) : ViewModel() {
    sealed class ViewAction {
        data object Reload : ViewAction()
    }

    /**
     * Collection of the store stops 5000 ms after the last subscriber leaves, so brief gaps don't
     * restart it; the value is null until the store emits.
     */
    val contentState: StateFlow<ContentItem?> =
        htmlContentStore.item.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = null
        )

    val refreshing: StateFlow<Boolean> =
        htmlContentStore.loading.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = false
        )

    /**
     * No replay or extra buffer: emit suspends until collectors receive the Reload, and a Reload
     * sent with no collector is lost.
     */
    private val actions = MutableSharedFlow<ViewAction>()
    val actionFlow: Flow<ViewAction> = actions

    fun openContent(id: String) {
        htmlContentActionCreator.loadHTMLContent(id)
    }

    fun onRefresh() {
        viewModelScope.launch {
            actions.emit(ViewAction.Reload)
        }
    }
}
