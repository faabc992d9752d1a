/*
 * Shows a grid of content items or, when there are none, a list of pickups or a retry item, all
 * driven by flows from PickupViewModel. onViewCreated builds a GroupieAdapter holding an error
 * section and an items section, and hands the adapter's span lookup to the grid layout manager. It
 * then starts three collectors on the view lifecycle: navigation events, the loading flag for
 * swipe refresh, and the combined pickups and contents. After each combined emission only one
 * section holds entries, and the emptied one is hidden by setHideWhenEmpty.
 */
package com.m3.webinar.feature.pickup.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import clock.Clock
import com.m3.webinar.feature.pickup.PickupNavigator
import com.m3.webinar.feature.pickup.R
import com.m3.webinar.feature.pickup.viewmodel.PickupViewModel
import com.m3.webinar.feature.pickup.viewmodel.PickupViewModel.ViewEvent
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Section
import dagger.hilt.android.AndroidEntryPoint
import display.spanCount
import item.ContentHeaderSection
import item.ErrorHeaderSection
import item.PickupItemRow
import item.RetryItem
import item.SectionDecoration
import item.SelectContentItem
import item.ToggleContentItem
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine

@AndroidEntryPoint
class PickupFragment : Fragment(R.layout.pickup_fragment) {

    /**
     * The delegate calls requireView, so binding is usable only while the fragment's view exists.
     */
    private val binding by BindingDelegate(this)
    private val viewModel: PickupViewModel by viewModels()

    @Inject lateinit var navigator: PickupNavigator

    @Inject lateinit var clock: Clock

    override fun onResume() {
        super.onResume()
        viewModel.trackResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The span count is read once here and decides, for every later emission, between
        // SelectContentItem (one column) and ToggleContentItem.
        val spanCount = requireActivity().spanCount()

        // アダプタを構成
        val header = ErrorHeaderSection()
        // This section starts with a retry item, so it is the visible one until the combined flow
        // first emits.
        val error = Section(
            header,
            listOf(RetryItem(onClickRetry = { viewModel.retry() }))
        ).apply { setHideWhenEmpty(true) }

        val contentHeaderSection = ContentHeaderSection()
        val items = Section(contentHeaderSection, emptyList()).apply {
            setFooter(SectionDecoration())
            setHideWhenEmpty(true)
        }

        val manager = GridLayoutManager(requireContext(), requireActivity().spanCount())
        val adapter = GroupieAdapter().apply {
            // The adapter's span count must match the manager's so that each item's span size from
            // the lookup fits the grid.
            this.spanCount = manager.spanCount
            manager.spanSizeLookup = spanSizeLookup
            add(error)
            add(items)
        }

        // レイアウト設定
        binding.list.apply {
            this.adapter = adapter
            layoutManager = manager
            setHasFixedSize(true)
        }
        binding.swipe.setOnRefreshListener { viewModel.refresh() }

        // イベント処理
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // launchWhenStarted suspends collection below STARTED, so navigation runs only while
            // the fragment is started.
            viewModel.events().collect { event ->
                when (event) {
                    is ViewEvent.Detail -> {
                        navigator.openDetail(requireActivity(), event.url)
                    }

                    is ViewEvent.ExternalBrowser -> {
                        navigator.openExternalBrowser(requireActivity(), event.url)
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.loading().collect { loading ->
                binding.swipe.isRefreshing = loading
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // combine waits until both flows have emitted, then emits again on each new value from
            // either flow.
            combine(
                viewModel.pickups(),
                viewModel.contents()
            ) { pickups, items -> pickups to items }.collect { (pickups, contents) ->
                if (contents.isNotEmpty()) {
                    val entries = contents.map { content ->
                        if (spanCount == 1) {
                            SelectContentItem(content, clock) { viewModel.selectItem(content) }
                        } else {
                            ToggleContentItem(content, clock) { viewModel.selectItem(content) }
                        }
                    }
                    error.clear()
                    items.update(entries)
                } else {
                    // If both contents and pickups are empty, the error section falls back to a
                    // single retry item.
                    val entries = if (pickups.isEmpty()) {
                        listOf(RetryItem(onClickRetry = { viewModel.retry() }))
                    } else {
                        pickups.map { item ->
                            PickupItemRow(item, onItemClick = { viewModel.clickItem(item) })
                        }
                    }
                    // Clearing items hides its header and footer through setHideWhenEmpty.
                    items.clear()
                    error.update(entries)
                }
            }
        }
    }

    /**
     * This goes through binding, so it needs the view to exist.
     */
    fun scrollToTop() {
        binding.list.scrollToPosition(0)
    }
}
