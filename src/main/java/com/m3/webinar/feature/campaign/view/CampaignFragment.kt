/*
 * Shows the campaign tab as one list of four fixed slots: the areas, the general campaigns, the
 * points and a final link to every campaign. Each slot is a Section updated from its own view
 * model flow, so one flow's emission never reorders another. Rows scrolled into view are reported
 * back for tracking, and the view model's actions become navigation. Areas and points load when
 * the view is created and on each pull; campaigns reload and a review is requested on every
 * resume.
 */
package com.m3.webinar.feature.campaign.view

import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.campaign.CampaignNavigation
import app.core.Clock
import app.ui.ext.addVisibleRangeListener
import app.ui.ext.getItemOrNull
import app.ui.ext.requestReview
import campaign.viewmodel.CampaignViewModel
import campaign.viewmodel.CampaignViewModel.CampaignAction
import com.m3.webinar.R
import com.m3.webinar.databinding.FragmentCampaignBinding
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Section
import kotlinx.coroutines.launch
import ui.list.ActionItem
import ui.list.ClickableItem
import ui.list.PlaceholderItem
import ui.list.PriceItem
import ui.list.ThumbnailItem
import ui.list.TitleItem

/**
 * The campaign tab: the campaign areas, the general campaigns, the points of the last two months
 * (leading to the action history) and a link to every campaign.
 */
class CampaignFragment : HiltCampaignFragment(R.layout.fragment_campaign) {

    /**
     * Assigned through CampaignFragmentMembers; as a lateinit, reading it before that throws.
     */
    lateinit var navigator: CampaignNavigation

    lateinit var clock: Clock

    private val viewModel: CampaignViewModel by viewModels()

    /**
     * Registered at construction because launchers must be registered before the fragment is
     * created; its result is not used here.
     */
    private val actionHistoryLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentCampaignBinding.bind(view)

        val areaGroup = Section()
        val campaignGroup = Section()
        val pointGroup = Section()
        // The order of add fixes the screen order; the link item is added once and never updated.
        val adapter = GroupieAdapter().apply {
            add(areaGroup)
            add(campaignGroup)
            add(pointGroup)
            add(ClickableItem { viewModel.onClickCampaignAll() })
        }
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // first and last are inclusive, so range 2..4 checks three rows; anything other than a
        // thumbnail or action item falls through the when.
        binding.recyclerView.addVisibleRangeListener { first, last ->
            for (position in first..last) {
                when (val item = adapter.getItemOrNull(position)) {
                    is ThumbnailItem -> viewModel.trackCustomizeArea(item.item)
                    is ActionItem -> viewModel.onCampaignShown(item.item)
                }
            }
        }
        binding.swipeRefresh.setOnRefreshListener { viewModel.onRefresh() }
        // The areas and the points load when the tab opens, and again on each pull.
        viewModel.onRefresh()

        viewLifecycleOwner.lifecycleScope.launch {
            // Collectors start on each start and stop on each stop of the view, and end with the
            // view whose Sections they update.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // Example: three areas give the flags true, true, false, since only index 2
                    // equals lastIndex.
                    viewModel.customizeAreas.collect { areas ->
                        areaGroup.update(areas.mapIndexed { index, area ->
                            ThumbnailItem(area, index < areas.lastIndex) { viewModel.onClickCustomizeArea(area) }
                        })
                    }
                }
                launch {
                    viewModel.campaigns.collect { campaigns ->
                        val items = campaigns.filterNotNull().map { campaign ->
                            ActionItem(campaign) { viewModel.onClickGeneralCampaign(campaign) }
                        }
                        // Example: [null, c1] becomes a title and one item; an empty or all-null
                        // list clears the section, title included.
                        campaignGroup.update(
                            if (items.isEmpty()) items
                            else listOf(TitleItem(getString(R.string.campaign_title))) + items
                        )
                    }
                }
                launch {
                    // Empty shows one placeholder; otherwise the item takes the first two values,
                    // and getOrNull passes null for a missing second, so one value gives (v,
                    // null).
                    viewModel.actionPoints.collect { points ->
                        pointGroup.update(
                            if (points.isEmpty()) listOf(PlaceholderItem())
                            else listOf(
                                TitleItem(getString(R.string.action_points_title)),
                                PriceItem(points.getOrNull(0), points.getOrNull(1)) { viewModel.onClickActionHistory() },
                            )
                        )
                    }
                }
                launch { viewModel.refreshing.collect { binding.swipeRefresh.isRefreshing = it } }
                launch {
                    viewModel.actions.collect { action ->
                        val activity = requireActivity()
                        when (action) {
                            CampaignAction.CampaignList -> navigator.openCampaignList(activity)
                            CampaignAction.ActionHistory ->
                                navigator.openActionHistoryForResult(activity, actionHistoryLauncher)
                            is CampaignAction.Web -> navigator.openUrl(activity, action.url)
                            CampaignAction.RequestReview -> activity.requestReview { viewModel.onReviewVisible(it) }
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs on every resume, including a return from the action history; areas and points are not
     * reloaded here.
     */
    override fun onResume() {
        super.onResume()
        viewModel.reloadCampaigns()
        viewModel.requestReview()
    }
}
