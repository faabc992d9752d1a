/*
 * Builds the home screen as one RecyclerView made of five Groupie sections in a fixed order:
 * spacer, announcements, notification-off banner, campaigns and sessions. Each section is filled
 * from its own view-model flow, collected only while the view lifecycle is at least STARTED. The
 * visible item range is reported by a scroll listener and again on each resume, so the view model
 * learns which campaigns and which notification banner were on screen. One-shot effects from the
 * view model become navigation calls through the injected ActivityActions. The spacer is
 * recomputed after the upper sections change, and the notification, campaign and session updates
 * jump the list back to the top.
 */
package com.m3.webinar.feature.home.view

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.Clock
import app.core.start
import app.ui.adapter.ActionItem
import app.ui.adapter.CampaignItem
import app.ui.adapter.DateHeaderItem
import app.ui.adapter.DualButtonItem
import app.ui.adapter.SessionItem
import app.ui.adapter.SpacerItem
import app.ui.adapter.TextItem
import app.ui.adapter.ToggleItem
import app.ui.ext.addVisibleRangeListener
import app.ui.ext.getItemOrNull
import app.util.isSameDay
import com.m3.webinar.feature.common.widget.StickyHeadersLinearLayoutManager
import app.webinar.menu.ActivityActions
import com.m3.webinar.feature.home.R
import com.m3.webinar.feature.home.adapter.HomeAdapter
import com.m3.webinar.feature.home.databinding.FragmentHomeBinding
import webinar.home.viewmodel.HomeViewModel
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Item
import com.xwray.groupie.Section
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

@AndroidEntryPoint
class HomeFragment : HomeFragmentBase(R.layout.fragment_home) {

    /**
     * Handles every navigation effect; each call gets the current activity from requireActivity().
     */
    @Inject
    lateinit var navigator: ActivityActions

    /**
     * Used for today's date on the headers and for whether a session is open, and is passed into
     * each SessionItem.
     */
    @Inject
    lateinit var clock: Clock

    /**
     * Scoped to this fragment, so it survives view recreation while the fragment lives.
     */
    private val viewModel: HomeViewModel by viewModels()

    /**
     * Is Notification permission granted from system?
     */
    private fun notificationPermissionGranted(): Boolean =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Only API 33 (TIRAMISU) and up is checked; below it this returns true, so onResume
            // reports notifications as on.
            NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()
        } else true

    /**
     * Walks the inclusive adapter range, for example 3..5 checks three positions. Campaign items
     * and the notification-off banner (DualButtonItem) are reported to the view model, and all
     * other item types are ignored. Nothing here remembers earlier reports, so an item that stays
     * visible is reported again on each call.
     */
    private fun onChangeVisibleItems(firstVisiblePosition: Int, lastVisiblePosition: Int) {
        for (position in firstVisiblePosition..lastVisiblePosition) {

            // If the view is gone, every iteration hits continue, so the whole range is skipped
            // without reporting.
            val rv: RecyclerView = view?.let { FragmentHomeBinding.bind(it).recyclerView }
                ?: continue

            // A missing or non-Groupie adapter gives null, which matches no branch below.
            val vh: Item<*>? =
                (rv.adapter as? GroupieAdapter)?.getItemOrNull(position)

            when (vh) {
                is CampaignItem -> viewModel.onCampaignShown(vh.item)
                is DualButtonItem -> viewModel.onNotificationOffMessageShown()
            }
        }
    }

    fun scrollToTop(smooth: Boolean) {
        // Does nothing once the view is destroyed.
        val rv = view?.let { FragmentHomeBinding.bind(it).recyclerView } ?: return
        if (smooth) {
            rv.smoothScrollToPosition(0)
        } else {
            rv.scrollToPosition(0)
        }
    }

    override fun onResume() {
        super.onResume()

        // The permission result is inverted because the view model takes "notification off".
        viewModel.onResume(isNotificationOff = !notificationPermissionGranted())

        // The visible items are reported again on each resume.
        view?.let { FragmentHomeBinding.bind(it).recyclerView.layoutManager as? LinearLayoutManager }
            ?.let { layoutManager ->
                val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
                val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
                // Both ends are NO_POSITION when nothing is laid out, such as on an empty list,
                // and the report is skipped then.
                if (firstVisiblePosition != RecyclerView.NO_POSITION
                    && lastVisiblePosition != RecyclerView.NO_POSITION
                ) {
                    onChangeVisibleItems(firstVisiblePosition, lastVisiblePosition)
                }
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val spacerGroup = Section()
        val announcementGroup = Section().apply { setHideWhenEmpty(true) }
        val notificationGroup = Section()
        val campaignGroup = Section()
        val sessionGroup = Section()

        // Typed with HomeAdapter, the adapter set below, so header items can stay pinned while
        // scrolling.
        val layoutManager = StickyHeadersLinearLayoutManager<HomeAdapter>(requireContext())

        // view is already set during onViewCreated, so this block runs; the binding is bound again
        // here rather than stored.
        this.view?.let(FragmentHomeBinding::bind)?.let {
            val rv: RecyclerView = it.recyclerView
            val adapter = HomeAdapter()
            // The order of these adds fixes the on-screen order of the sections.
            adapter.add(spacerGroup)
            adapter.add(announcementGroup)
            adapter.add(notificationGroup)
            adapter.add(campaignGroup)
            adapter.add(sessionGroup)
            rv.adapter = adapter
            rv.layoutManager = layoutManager
            rv.setHasFixedSize(true)
            // Scroll-time visibility goes through the same reporting path as onResume.
            rv.addVisibleRangeListener(notifyFirstAndLastPositions = this::onChangeVisibleItems)
            it.swipeRefresh.setOnRefreshListener { viewModel.onRefresh() }
        }

        // The top spacer is shown only while one of the upper sections has items
        val updateSpacer: () -> Unit = {
            if (announcementGroup.itemCount + notificationGroup.itemCount + campaignGroup.itemCount > 0) {
                // Example: zero announcements, one banner and zero campaigns sum to 1, so an
                // 8-high spacer is shown; at 0 the spacer section is emptied.
                spacerGroup.update(listOf(SpacerItem(height = 8)))
            } else {
                spacerGroup.clear()
            }
        }

        // Collection stops below STARTED and restarts on return, so requireActivity() is called
        // only while the view is started.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effects.collect { effect ->
                    when (effect) {
                        is HomeViewModel.Effect.TelvanorDetail -> {
                            navigator.openTelvanorDetail(activity = requireActivity(), item = effect.item)
                        }

                        is HomeViewModel.Effect.Web -> {
                            navigator.openWeb(activity = requireActivity(), link = effect.url)
                        }

                        is HomeViewModel.Effect.ExternalBrowser -> {
                            navigator.openExternalBrowser(activity = requireActivity(), link = effect.url)
                        }

                        is HomeViewModel.Effect.SystemNotificationSettings -> {
                            navigator.openNotificationSettings(activity = requireActivity())
                        }
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Keeps the swipe spinner in step with the view model, including refreshes it
                // starts itself.
                viewModel.refreshing.collect { refreshing ->
                    this@HomeFragment.view?.let {
                        FragmentHomeBinding.bind(it).swipeRefresh.isRefreshing = refreshing
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // combine emits only after all three flows have emitted once, then again whenever
                // any of them changes.
                combine(
                    viewModel.announcements,
                    viewModel.announcement,
                    viewModel.announcementsExpanded,
                    ::Triple
                ).collect { (announcements, announcement, expanded) ->
                    val listItems: List<Item<*>> =
                        (listOfNotNull(announcement) + announcements)
                            .map { TextItem(item = it) }

                    val result: List<Item<*>> =
                        if (listItems.size > 1) {
                            val expandToggle = ToggleItem(
                                enabled = expanded,
                                onClick = { viewModel.onClickAnnouncementsExpandCollapse() })

                            if (expanded) listItems.take(1) + expandToggle
                            else listItems + expandToggle
                        } else listItems

                    // The spacer is refreshed after each change, since its visibility depends on
                    // this section's count.
                    announcementGroup.update(result)
                    updateSpacer()
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.notificationOff.collect { v ->
                    if (v) {
                        // A new banner item is built on each true emission, and its two buttons
                        // report opening and closing separately.
                        DualButtonItem(
                            onClick = {
                                viewModel.onClickNotificationOffMessage()
                            },
                            onClickCloseButton = {
                                viewModel.onClickNotificationOffMessageClose()
                            }
                        ).let { item ->
                            notificationGroup.update(listOf(item))
                        }
                    } else {
                        notificationGroup.clear()
                    }
                    updateSpacer()
                    // Jumps without animation to position 0 after every emission, whether the
                    // banner was added or removed.
                    scrollToTop(false)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.campaigns.collect { generalCampaigns ->
                    generalCampaigns.filterNotNull().map {
                        CampaignItem(item = it) {
                            // Here it refers to the campaign captured by map, not the item.
                            viewModel.onClickGeneralCampaign(it)
                        }
                    }.let { items ->
                        campaignGroup.update(items)
                        updateSpacer()
                    }
                    scrollToTop(false)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.telvanorItems.collect { telvanorItems ->
                    when {
                        // An empty list shows a single reload action instead of sessions and
                        // headers.
                        telvanorItems.isEmpty() -> listOf(
                            ActionItem(
                                onClick = { viewModel.onClickReload() }
                            )
                        )

                        else -> {
                            // Read once per emission, so isToday on the headers stays as computed
                            // until telvanorItems emits again.
                            val today = clock.now().toLocalDate()
                            telvanorItems
                                .flatMapIndexed { index, telvanorItem ->

                                    val earlier =
                                        if (index == 0) null else telvanorItems[index - 1].liveDatePeriod.start

                                    // Example: starts at 10:00 and 15:00 on one day and 09:00 on
                                    // the next give headers before the first and third sessions,
                                    // five items in all. This relies on the list being ordered by
                                    // start time, since only neighbours are compared.
                                    val day =
                                        telvanorItem.liveDatePeriod.start

                                    // A date header starts each new day
                                    val dateHeader =
                                        if (
                                            earlier != null &&
                                            day.isSameDay(earlier)
                                        ) {
                                            null
                                        } else {
                                            day.toLocalDate().let { localDate ->
                                                DateHeaderItem(
                                                    localDate,
                                                    isToday = localDate == today
                                                )
                                            }
                                        }

                                    // Read once while the list is built, so the click route stays
                                    // fixed until telvanorItems emits again, even if the session
                                    // opens in between.
                                    val isOpenNow = telvanorItem.isOpenAt(clock)

                                    val item =
                                        SessionItem(
                                            item = telvanorItem,
                                            clock = clock
                                        ) {
                                            when (isOpenNow) {
                                                true -> viewModel.onClickLiveView(telvanorItem)
                                                false -> viewModel.onClickEntryView(telvanorItem)
                                            }
                                        }
                                    // listOfNotNull drops the header when the day repeats.
                                    listOfNotNull(dateHeader, item)
                                }
                        }
                    }.let { items ->
                        sessionGroup.update(items)
                    }
                    // Runs after every emission, including the empty reload state.
                    scrollToTop(false)
                }
            }
        }
    }
}
