/*
 * Shows a grid of video sessions and one-point items, and wires a RecyclerView and a
 * swipe-to-refresh layout to VodViewModel. The adapter takes the grid's span count and default
 * span lookup, then installs its own lookup on the grid. While the view is started, three
 * coroutines collect view-model flows. Navigation events open screens through the injected
 * navigator, the reloading flag drives the refresh spinner, and the combined item lists become
 * adapter rows. Clicks, refreshes and visible one-point items are reported back to the view model.
 */
package com.m3.webinar.feature.vod.view

import adapter.ItemAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import databinding.VodBinding
import app.ui.ext.addVisibleRangeListener
import app.ui.ext.getItemOrNull
import app.ui.list2.ActionPointItem
import app.ui.list2.ButtonItem
import app.ui.list2.PlaceholderItem
import app.ui.list2.SessionItem
import javax.inject.Inject
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import navigation.LayoutTypes
import vod.Navigator
import utils.widthClass
import vod.VodViewModel

class VodFragment : HiltVodFragment(LayoutTypes.VOD) {

    @Inject
    lateinit var navigator: Navigator

    private val viewModel: VodViewModel by viewModels()

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen from another one tracks the screen
        // view again.
        viewModel.trackScreenView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = requireContext()
        val activity = requireActivity()

        // The width-based value is used directly as the grid's column count.
        val spanCount = widthClass(activity)

        val layoutManager = GridLayoutManager(context, spanCount)
        val adapter = ItemAdapter().apply {
            // The adapter keeps the grid's default lookup as its fallback before the grid's lookup
            // is replaced with the adapter's own.
            this.spanCount = layoutManager.spanCount
            fallbackSpanSizeLookup = layoutManager.spanSizeLookup
        }

        layoutManager.spanSizeLookup = adapter.spanSizeLookup

        this.view?.let { root ->
            val binding = VodBinding.bind(root)
            binding.recyclerView.apply {
                this.adapter = adapter
                this.layoutManager = layoutManager
                this.setHasFixedSize(true)
                // Report every one-point item that has scrolled into view.
                this.addVisibleRangeListener { start, end ->
                    for (i in start..end) {
                        // Positions with no item give null. Only ActionPointItem rows are tracked,
                        // so session, placeholder and button rows are ignored.
                        val holder = adapter.getItemOrNull(i)
                        if (holder is ActionPointItem) {
                            viewModel.trackOnePointItemShown(item = holder.item)
                        }
                    }
                }
            }

            binding.swipeRefreshLayout.apply {
                setOnRefreshListener {
                    viewModel.onRefresh()
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view leaves STARTED and resumes when it returns, so
            // navigation events are not acted on while the screen is in the background.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.navigation.collect {
                    when (it) {
                        is VodViewModel.NavigationEvent.TelvanorDetail -> navigator.openTelvanorDetail(
                            requireActivity(),
                            it.item,
                        )
                        is VodViewModel.NavigationEvent.Web -> navigator.openWeb(
                            requireActivity(),
                            it.url,
                        )
                        is VodViewModel.NavigationEvent.ExternalBrowser -> navigator.openExternalBrowser(
                            requireActivity(),
                            it.url,
                        )
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.reloading.collect {
                    // A binding is created from the current root on each emission. If the view is
                    // already gone, the spinner update is skipped.
                    this@VodFragment.view?.let { root ->
                        VodBinding.bind(root).swipeRefreshLayout.isRefreshing = it
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // combine emits only once both flows have produced a value, so the list stays
                // unset until telvanor and one-point items have each arrived.
                viewModel.telvanorItems.combine(viewModel.onePointItems) { telvanorItems, onePointItems ->
                    telvanorItems to onePointItems
                }.collect { (telvanorItems, onePointItems) ->
                    adapter.submitList(
                        if (telvanorItems.isEmpty() && onePointItems.isEmpty()) {
                            // When both lists are empty, the whole grid becomes a single reload
                            // button instead of an empty list.
                            listOf(
                                ButtonItem {
                                    viewModel.onClickReload()
                                },
                            )
                        } else {
                            // For example, 3 sessions and 2 one-point items give 6 rows: 3
                            // SessionItems, one PlaceholderItem and 2 ActionPointItems. With no
                            // one-point items, the placeholder is dropped as well, leaving only
                            // the sessions.
                            telvanorItems.map { telvanorItem ->
                                SessionItem(session = telvanorItem) { viewModel.onClickItem(telvanorItem) }
                            } + onePointItems.takeIf { it.isNotEmpty() }?.let {
                                listOf(PlaceholderItem()) + it.map { onePointItem ->
                                    ActionPointItem(item = onePointItem) {
                                        viewModel.onClickOnePointItem(
                                            onePointItem,
                                        )
                                    }
                                }
                            }.orEmpty()
                        },
                    )
                }
            }
        }
    }

    /**
     * Jumps to the first row without animating. It does nothing when the fragment has no view.
     */
    fun scrollToTop() {
        view?.let { root ->
            VodBinding.bind(root).recyclerView.scrollToPosition(0)
        }
    }
}
