/*
 * Shows TV content as a pager with one carousel page per category and a matching tab strip, driven
 * by three flows from TvViewModel. Pickup events open URLs through navigator, the loading flag
 * drives the swipe-refresh spinner, and each contents emission rebuilds every page's items and
 * reattaches the tabs. A category with a missing or empty list gets a single reload button instead
 * of content. Companion helpers take the fragment as a parameter and forward clicks, paging,
 * refresh and reload to its view model.
 */
package com.m3.webinar.feature.m3tv.view

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.ui.list.ButtonItem
import app.ui.list.KeyVisualItem
import app.ui.list.CarouselItem
import app.ui.list.SessionItem
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Item
import app.core.Clock
import databinding.FragmentM3tvBinding
import kotlinx.coroutines.launch
import m3tv.R
import app.link.UrlOpener
import app.tv.TvCategory
import utils.widthClass
import tv.viewmodel.TvViewModel
import tv.viewmodel.TvViewModel.TvContents
import tv.viewmodel.TvViewModel.TvEvent
import tv.viewmodel.TvViewModel.TvListItem

class M3tvFragment : M3tvFragmentBase(R.layout.fragment_m3tv) {

    /**
     * Must be assigned before pickupState emits, because reading an unassigned lateinit throws
     * UninitializedPropertyAccessException.
     */
    lateinit var navigator: UrlOpener

    lateinit var clock: Clock

    private val viewModel by viewModels<TvViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Created once per view and captured by the contents collector, so later emissions update
        // this same adapter.
        val itemAdapter = GroupieAdapter()
        this.view?.let {
            val binding = FragmentM3tvBinding.bind(it)
            binding.viewPager.adapter = itemAdapter

            binding.swipeRefresh.setOnRefreshListener {
                refreshContent(this@M3tvFragment)
            }
        }

        // The collection is cancelled when the view drops below STARTED and is launched again when
        // it returns to STARTED.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Both branches call requireActivity, which throws if the fragment is not attached
                // to an activity.
                viewModel.pickupState.collect { event ->
                    when (event) {
                        is TvEvent.PickupDetailEvent -> navigator.openExternalUrl(requireActivity(), event.url)
                        is TvEvent.EmptyPickupEvent -> navigator.openUrl(requireActivity(), event.url)
                    }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.loadingState.collect { loading ->
                    view?.let {
                        // The binding is bound again from the current view on each emission
                        // instead of being kept in a field.
                        FragmentM3tvBinding.bind(it).swipeRefresh.isRefreshing = loading
                    }
                }
            }
        }
        // Declared outside the collector so each emission can detach the mediator that the
        // previous emission attached.
        var tabLayoutMediator: TabLayoutMediator? = null
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.tvContentsState.collect { tvContentsState ->
                    view?.let {
                        val binding = FragmentM3tvBinding.bind(it)
                        binding.tabLayout.isVisible = true
                        binding.viewPager.isUserInputEnabled = true

                        // For example, categories [A, B] with items {A: [x, y]} give page 0 two
                        // content items, and page 1 gets one reload button because B has no entry.
                        val items = tvContentsState.categories.mapIndexed { tabIndex, category ->
                            val items = tvContentsState.items[category.id]?.let {
                                if (it.isNotEmpty()) toGroupieItems(it) else listOf(ButtonItem { reloadContent(this@M3tvFragment) })
                            } ?: listOf(ButtonItem { reloadContent(this@M3tvFragment) })
                            // A page reused at its index keeps its identity across emissions, but
                            // its load-more callback is replaced with one that reads this
                            // emission's cursors.
                            createTabItem(itemAdapter, tabIndex).apply {
                                setGroupieItems(items) {
                                    loadNextPage(tvContentsState, category, this@M3tvFragment)
                                }
                            }
                        }
                        itemAdapter.update(items)
                        // Each emission detaches the last TabLayoutMediator and attaches a new one, so
                        // every tab's click handler captures this emission's state and page list.
                        tabLayoutMediator?.detach()
                        tabLayoutMediator = TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, tabIndex ->
                            configureTab(tvContentsState, this@M3tvFragment, items, tab, tabIndex)
                        }.also { it.attach() }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not only the first one.
        viewModel.logEopScreen()
    }

    /**
     * Calls runLoadedCallback on every page that is a CarouselItem. Returns early if there is no
     * view or the pager adapter is not a GroupieAdapter.
     */
    fun scrollToTop() {
        val binding = view?.let { FragmentM3tvBinding.bind(it) } ?: return
        val itemCount = (binding.viewPager.adapter as? GroupieAdapter)?.itemCount ?: return
        for (i in 0 until itemCount) {
            ((binding.viewPager.adapter as? GroupieAdapter)?.getItem(i) as? CarouselItem)?.runLoadedCallback()
        }
    }

    private fun toGroupieItems(items: List<TvListItem>): List<Item<*>> =
        items.map { tvListItem ->
            when (tvListItem) {
                is TvListItem.PickupListItem -> KeyVisualItem(
                    item = tvListItem.item,
                    onClick = { onPickupItemClick(tvListItem) },
                )
                is TvListItem.TvItemListItem -> SessionItem(
                    item = tvListItem.item,
                    onClick = { onTvItemClick(tvListItem) },
                )
            }
        }

    private fun onPickupItemClick(listItem: TvListItem.PickupListItem) {
        viewModel.onClickPickupItem(listItem.item)
    }

    private fun onTvItemClick(listItem: TvListItem.TvItemListItem) {
        viewModel.onClickTvItem(listItem.item)
    }

    // Reuses the page item already at this index, otherwise a new one is used.
    private fun createTabItem(itemAdapter: GroupieAdapter, idx: Int): CarouselItem = itemAdapter.runCatching {
            // An index out of range or a page of another type makes runCatching fail and fall back
            // to the default. That default is built before the lookup runs, so requireActivity
            // must succeed even when a page is reused.
            getItem(idx) as CarouselItem
        }.getOrDefault(
            CarouselItem(idx, widthClass(requireActivity())),
        )

    private companion object {

        private fun loadNextPage(
            tvContentsState: TvContents,
            currentCategory: TvCategory,
            fragment: M3tvFragment,
        ) {
            // If the category has no end cursor, no further page is requested.
            tvContentsState.endCursors[currentCategory.id]?.let { endCursor ->
                fragment.viewModel.loadMore(currentCategory.id, endCursor)
            }
        }

        private fun configureTab(
            tvContentsState: TvContents,
            fragment: M3tvFragment,
            items: List<CarouselItem>,
            tab: TabLayout.Tab,
            tabIndex: Int,
        ) {
            // A tab whose index has no category keeps no text and no custom click listener.
            val category = tvContentsState.categories.getOrNull(tabIndex) ?: return
            tab.text = category.name
            // Setting the minimum width to zero lets each tab shrink to its label.
            tab.view.minimumWidth = 0
            tab.view.setOnClickListener { view ->
                onTabClick(fragment, category, tvContentsState, items, tabIndex, view)
            }
        }

        private fun onTabClick(
            fragment: M3tvFragment,
            category: TvCategory,
            tvContentsState: TvContents,
            items: List<CarouselItem>,
            index: Int,
            view: View,
        ) {
            fragment.viewModel.onClickTvCategory(category.id)
            // The selected id comes from the state captured when the mediator was attached, so
            // tapping the already selected tab again runs its page's loaded callback.
            if (category.id == tvContentsState.selectedCategoryId) {
                items.getOrNull(index)?.runLoadedCallback()
            }
        }

        private fun refreshContent(fragment: M3tvFragment) {
            // Swipe-to-refresh calls refresh, while the per-page reload button goes through
            // onClickReload.
            fragment.viewModel.refresh()
        }

        private fun reloadContent(fragment: M3tvFragment) {
            fragment.viewModel.onClickReload()
        }

    }

}
