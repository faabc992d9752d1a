/*
 * Shows unreserved webinars in a RecyclerView whose sticky-header adapter holds three Groupie
 * sections, and renders them from the view model's flows. Each flow is collected in its own
 * coroutine in the view lifecycle scope, and only while the view is at least STARTED. UI events
 * become navigation calls or dialogs, and refresh state drives the swipe spinner. Combined flows
 * rebuild the action and item sections. Scroll and visible-range changes report visible webinar
 * cards to the view model and pass each card its on-screen bounds.
 */
package com.m3.webinar.feature.unreserved.view

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import app.core.Clock
import app.core.Quadruple
import app.core.start
import app.util.isSameDay
import app.ui.ext.addVisibleRangeListener
import app.ui.ext.boundsOnScreen
import app.ui.ext.getItemOrNull
import app.ui.ext.forEachVisiblePosition
import com.m3.webinar.feature.common.widget.StickyHeadersLinearLayoutManager
import app.activity.ActivityCallbacks
import com.m3.webinar.feature.unreserved.R
import widget.StickyHeaderItemAdapter
import com.m3.webinar.feature.unreserved.databinding.FragmentUnreservedBinding
import app.ui.item.ActionPointItem
import app.ui.item.DateItem
import app.ui.item.ButtonItem
import app.ui.item.WebinarCardItem
import feature.unreserved.viewmodel.UnreservedViewModel
import feature.unreserved.viewmodel.UnreservedViewModel.UiEvent
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Section
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

@AndroidEntryPoint
class UnreservedFragment : HiltUnreservedFragment(R.layout.fragment_unreserved) {
    /**
     * Scoped to the fragment rather than its view, so the same view model outlives view recreation
     * and keeps its flows' state.
     */
    private val viewModel by viewModels<UnreservedViewModel>()

    @Inject
    internal lateinit var navigator: ActivityCallbacks

    @Inject
    internal lateinit var clock: Clock

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs each time the view is torn down, not only when the fragment is destroyed, so it can
        // be called more than once per fragment instance.
        viewModel.onLeave()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val stickyHeadersLayoutManager = StickyHeadersLinearLayoutManager<StickyHeaderItemAdapter>(requireContext())
        val headerGroup = Section()
        val actionGroup = Section()
        val itemsGroup = Section()
        val binding = FragmentUnreservedBinding.bind(view)
        binding.recyclerView.apply {
            // Sections appear on screen in the order they are added: header, then action, then
            // items.
            adapter = StickyHeaderItemAdapter(
            ).apply {
                add(headerGroup)
                add(actionGroup)
                add(itemsGroup)
            }
            layoutManager = stickyHeadersLayoutManager
            setHasFixedSize(true)
            // Reports the first and last visible adapter positions whenever that range changes;
            // handled by onChangeVisibleItems.
            addVisibleRangeListener { first, last ->
                onChangeVisibleItems(first, last)
            }
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // On every scroll state change, each visible webinar card gets the list's
                    // screen bounds. Other item types are skipped, and nothing happens if the
                    // adapter is not a GroupieAdapter.
                    recyclerView.forEachVisiblePosition { position ->
                        val adapter =
                            recyclerView.adapter as? GroupieAdapter ?: return@forEachVisiblePosition
                        (adapter.getItemOrNull(position) as? WebinarCardItem)
                            ?.onScrolled(binding.recyclerView.boundsOnScreen())
                    }
                }
            })
        }

        binding.swipeRefresh.setOnRefreshListener {
            viewModel.onRefresh()
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarts on return, so
            // events emitted in between are not handled by this collector.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.eventFlow.collect { event ->
                    when (event) {
                        is UiEvent.TelvanorDetail -> {
                            navigator.openTelvanorDetail(requireActivity(), event.item)
                        }
                        is UiEvent.ShowError -> {
                            navigator.showError(requireActivity(), event.message)
                        }
                        is UiEvent.ShowNetworkError -> {
                            navigator.showNetworkError(requireActivity(), event.message)
                        }
                        is UiEvent.EntryAllFinished -> {
                            // The close button has an empty handler, so it only dismisses the
                            // dialog.
                            AlertDialog.Builder(requireActivity())
                                .setTitle(getString(R.string.title_entry_all_finished))
                                .setMessage(getString(R.string.message_entry_all_finished))
                                .setPositiveButton(
                                    getString(R.string.close),
                                ) { _, _ -> }
                                .show()
                        }
                        is UiEvent.MrRegisterConfirm -> {
                            // OK confirms registration for the event's telvanorId and Cancel calls
                            // onClickDismiss. Dismissing by back press or outside tap calls
                            // neither.
                            AlertDialog.Builder(requireActivity())
                                .setTitle(getString(R.string.title_mr_register))
                                .setMessage(
                                    getString(
                                        R.string.message_mr_register,
                                        event.hqmr.companyName,
                                        event.hqmr.mrName,
                                    )
                                )
                                .setPositiveButton(
                                    getString(R.string.ok),
                                ) { _, _ ->
                                    viewModel.agreeMrRegister(event.telvanorId)
                                }
                                .setNegativeButton(
                                    getString(R.string.cancel),
                                ) { _, _ ->
                                    viewModel.onClickDismiss()
                                }
                                .show()
                        }
                        is UiEvent.ExternalBrowser -> {
                            navigator.openExternalBrowser(requireActivity(), event.url)
                        }
                    }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.refreshingFlow.collect { isRefreshing ->
                    binding.swipeRefresh.isRefreshing = isRefreshing
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Emits nothing until all three flows have produced a value, then re-emits the
                // latest trio whenever any one of them changes.
                combine(
                    viewModel.hasUnreservedFlow,
                    viewModel.canEntryAllFlow,
                    viewModel.totalPointsFlow,
                ) { hasUnreserved, entryAll, totalPoint ->
                    Triple(hasUnreserved, entryAll, totalPoint)
                }.collect { (hasUnreserved, canEntryAll, totalPoint) ->
                    if (hasUnreserved) {
                        // A new action item is built on each emission and replaces the section's
                        // previous content.
                        val actionItem = ActionPointItem(canEntryAll, totalPoint) {
                            viewModel.onClickEntryAll()
                        }
                        actionGroup.update(listOf(actionItem))
                    } else {
                        // With no unreserved webinars the action row is removed entirely.
                        actionGroup.clear()
                    }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Same rule as above with four flows: the list is rebuilt whenever the webinars,
                // the selection, the pending item or the autoplay setting changes.
                combine(
                    viewModel.unreservedItemsFlow,
                    viewModel.selectedItemFlow,
                    viewModel.pendingDetailFlow,
                    viewModel.trailerAutoplayFlow,
                ) { p1, p2, p3, p4 ->
                    Quadruple(p1, p2, p3, p4)
                }.collect { (webinars, selectedWebinar, pendingWebinar, isTrailerAutoplay) ->
                    val items = if (webinars.isEmpty()) {
                        // An empty webinar list is shown as a single reload button instead of
                        // cards.
                        listOf(ButtonItem { viewModel.onClickReload() })
                    } else {
                        // Today is read once per emission, so a header is only flagged as today
                        // when its date equals the clock's date at rebuild time.
                        val today = clock.now().toLocalDate()
                        // The first webinar always gets a header. For starts on Monday 10:00,
                        // Monday 14:00 and Tuesday 09:00, the result is [Date Monday, card, card,
                        // Date Tuesday, card], which relies on the list already being ordered by
                        // start time.
                        webinars.mapIndexed { index, webinar ->
                            val startAt = webinar.liveDatePeriod.start
                            // 直前のウェビナーと同じ日なら日付ヘッダーを付けない
                            val header = if (
                                index != 0 &&
                                startAt.isSameDay(webinars[index - 1].liveDatePeriod.start)
                            ) {
                                null
                            } else {
                                val date = startAt.toLocalDate()
                                DateItem(date, date == today)
                            }
                            // listOfNotNull drops the null header, so each webinar yields one or
                            // two items before flattening.
                            listOfNotNull(
                                header,
                                WebinarCardItem(
                                    webinar,
                                    selectedWebinar == webinar,
                                    isTrailerAutoplay && pendingWebinar != webinar,
                                    { viewModel.onClickItem(webinar) },
                                    { viewModel.onClickTelvanorEntry(webinar) },
                                    { viewModel.onItemFocused(webinar) },
                                    { viewModel.onItemSelected(webinar) },
                                    { viewModel.onClickUnselectItem(webinar) },
                                ),
                            )
                        }.flatten()
                    }
                    // The section compares the new list with the current one and dispatches only
                    // the changes, rather than resetting the whole adapter.
                    itemsGroup.update(items)
                }
            }
        }
    }

    /**
     * Does nothing when the view is gone. Otherwise it binds to the existing view again to reach
     * the list and scrolls smoothly to position 0.
     */
    fun scrollToTop() {
        val itemView = view ?: return
        FragmentUnreservedBinding.bind(itemView).recyclerView.smoothScrollToPosition(0)
    }

    private fun onChangeVisibleItems(firstIndex: Int, lastIndex: Int) {
        // Can be called after the view is destroyed, in which case the visible-range report is
        // ignored.
        val itemView = view ?: return
        val binding = FragmentUnreservedBinding.bind(itemView)
        @Suppress("ComplexCondition")
        val items = (firstIndex..lastIndex).mapNotNull {
            (binding.recyclerView.adapter as? GroupieAdapter)?.getItemOrNull(it)
        }
        // The range is inclusive, so first 2 and last 5 check positions 2 through 5. Positions
        // with no item and non-card items are dropped, and each remaining card is given the list's
        // screen bounds. Their webinars are sent as a set, so duplicates collapse.
        viewModel.onVisibleItemsChanged(
            items
                .mapNotNull { it as? WebinarCardItem }
                .onEach { it.onScrolled(binding.recyclerView.boundsOnScreen()) }
                .map { it.item }
                .toSet()
        )
    }
}
