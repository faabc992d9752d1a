/*
 * A screen that lists action points by month. While the screen is started, four view-model flows
 * are combined into one list: thumbnail banners, a month selector, the chosen month's transactions
 * or an empty row, history buttons and more banners. That list replaces the adapter's items.
 * Separate collectors drive the refresh spinner, show error messages in a snackbar and turn
 * view-model events into navigation or a review prompt.
 */
package com.m3.webinar.feature.action_history.view

import actionhistory.viewmodel.ActionHistoryViewModel
import actionhistory.viewmodel.ActionHistoryViewModel.ActionHistoryEvent
import adapter.ItemAdapter
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.Clock
import app.history.HistoryNavigation
import app.list.EmptyItem
import app.list.HistoryButtonsItem
import app.list.MonthSelectorItem
import app.list.ThumbnailItem
import app.list.TransactionItem
import app.ui.ext.overrideSlideTransition
import app.ui.ext.requestReview
import com.google.android.material.snackbar.Snackbar
import com.m3.webinar.R
import com.m3.webinar.databinding.ActivityActionHistoryBinding
import com.xwray.groupie.Group
import javax.inject.Inject
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import rewards.toTransaction
import webinar.customizearea.CustomizeAreaItem

/**
 * The user's action points of this month and the last, with the reward banners around them. Closing
 * it returns RESULT_OK to whoever opened it for a result.
 */
class ActionHistoryActivity : HiltActionHistoryActivity(R.layout.activity_action_history) {
    @Inject
    lateinit var navigator: HistoryNavigation

    @Inject
    lateinit var clock: Clock

    private val viewModel: ActionHistoryViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The base constructor already set the layout, so the content frame's first child is
        // bound, not inflated anew.
        val binding = ActivityActionHistoryBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setTitle(R.string.action_history_title)
        val adapter = ItemAdapter()
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // A pull only asks the view model to refresh; the spinner follows getRefreshing below
        // rather than being stopped here.
        binding.swipeRefresh.setOnRefreshListener { viewModel.onRefresh() }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // combine waits for each of the four flows to emit once before building a list,
                // then rebuilds it whenever any one emits.
                combine(
                    viewModel.getEventItems(),
                    viewModel.getVisible(),
                    viewModel.getLimitedItems(),
                    viewModel.getFuncItem(),
                ) { events, thisMonthShown, limited, func ->
                    val shown = if (thisMonthShown) events?.thisMonthItems else events?.lastMonthItems
                    // Each row but the last gets true, so three events give true, true, false; a
                    // null or empty month turns into a single EmptyItem below.
                    val transactions = shown.orEmpty().mapIndexed { index, event ->
                        TransactionItem(event.toTransaction(), index < shown.orEmpty().lastIndex)
                    }
                    // List order: limited banners, month selector, transactions, history buttons,
                    // then func banners; the whole list is submitted on each rebuild.
                    thumbnails(limited) +
                        MonthSelectorItem(viewModel.thisMonth, viewModel::showBanner, viewModel.lastMonth, viewModel::hideBanner, thisMonthShown) +
                        transactions.ifEmpty { listOf(EmptyItem()) } +
                        HistoryButtonsItem(viewModel::onAllActionHistoryClick, viewModel::onBrowsingHistoryClick) +
                        thumbnails(func)
                }.collect { adapter.submitItems(it) }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Kept apart from the list so a spinner change never rebuilds the rows.
                viewModel.getRefreshing().collect { binding.swipeRefresh.isRefreshing = it }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Collected only while started, so no snackbar appears on a stopped screen.
                viewModel.getErrorMessage().collect { Snackbar.make(binding.root, it, Snackbar.LENGTH_SHORT).show() }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.getEvents().collect { event ->
                    when (event) {
                        ActionHistoryEvent.AllActionHistory -> navigator.openActionHistory(this@ActionHistoryActivity)
                        ActionHistoryEvent.BrowsingHistory -> navigator.openBrowsingHistory(this@ActionHistoryActivity)
                        is ActionHistoryEvent.CustomizeArea -> navigator.openUrl(this@ActionHistoryActivity, event.url)
                        // The review flow's result goes back to the view model through
                        // handleReviewPrompt.
                        ActionHistoryEvent.RequestReview -> requestReview { viewModel.handleReviewPrompt(it) }
                    }
                }
            }
        }
    }

    /** Each banner is reported as seen when the list shows it. */
    private fun thumbnails(items: List<CustomizeAreaItem>): List<Group> = items.mapIndexed { index, item ->
        viewModel.onItemImpression(item, index)
        // Impressions are reported while the list is built, so each rebuild from combine reports
        // every banner again; the third argument is true for all but the last banner.
        ThumbnailItem(item, index, index < items.lastIndex) { viewModel.onCustomizeAreaClick(item, index) }
    }

    override fun onResume() {
        super.onResume()
        // Reads the flag on each resume, so returning to the screen passes the same value again.
        viewModel.onActionHistoryShown(intent.getBooleanExtra(KEY_SHOWN, false))
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    override fun finish() {
        // Set before super.finish, so every path that calls finish, the up button included,
        // returns RESULT_OK.
        setResult(Activity.RESULT_OK)
        super.finish()
        overrideSlideTransition()
    }

    companion object {
        private const val KEY_SHOWN = "args_key_shown"

        /**
         * @param shown whether the screen may ask for a store review once it shows.
         */
        fun createIntent(context: Context, shown: Boolean = false): Intent =
            Intent(context, ActionHistoryActivity::class.java).putExtra(KEY_SHOWN, shown)
    }
}
