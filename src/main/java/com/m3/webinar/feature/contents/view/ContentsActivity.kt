/*
 * Hosts the five tab fragments in a NavHostFragment whose graph is built in code; the bottom
 * navigation both drives it and follows it. User input goes to ContentsViewModel, and its flows
 * come back as badges, a loading view, snackbars and actions, collected only while started. handle
 * turns each action into a screen, a tab switch or a review request. Results from the action
 * history and the notification permission request go back to the view model, and onResume tells it
 * whether this activity had opened another screen.
 */
package com.m3.webinar.feature.contents.view

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import app.core.Clock
import app.ui.ext.requestReview
import com.google.android.material.snackbar.Snackbar
import com.m3.webinar.R
import com.m3.webinar.databinding.ActivityContentsBinding
import com.m3.webinar.feature.campaign.view.CampaignFragment
import com.m3.webinar.feature.home.view.HomeFragment
import com.m3.webinar.feature.m3tv.view.M3tvFragment
import com.m3.webinar.feature.unreserved.view.UnreservedFragment
import com.m3.webinar.feature.vod.view.VodFragment
import contents.ContentsPresenter
import contents.viewmodel.ContentsViewModel
import contents.viewmodel.ContentsViewModel.ContentsAction
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import navigator.ContentNavigator

/**
 * The screen behind the five tabs (home, unreserved, VOD, pickup, campaign): it switches the tabs,
 * shows their badges, opens the menu, and carries out the actions of [ContentsViewModel].
 */
class ContentsActivity : ContentsActivityBase(R.layout.activity_contents) {

    lateinit var navigator: ContentsPresenter

    lateinit var clock: Clock

    private val viewModel: ContentsViewModel by viewModels()

    private lateinit var binding: ActivityContentsBinding

    private lateinit var navController: NavController

    /** Set while a screen this activity opened is in front, so its return reloads nothing. */
    private var openedOtherScreen = false

    /**
     * Both launchers are registered as properties, at construction, because launchers must be
     * registered before the activity reaches STARTED.
     */
    private val actionHistoryLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Back from the action history, the contents asks for its review if the rule allows.
            if (it.resultCode == RESULT_OK) viewModel.onReviewRequested() else viewModel.onReviewDismissed()
        }

    /**
     * Both calls receive the dialog's answer; requestNotificationPermission's other branch makes
     * only the first call.
     */
    private val notificationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            viewModel.onRequestNotificationPermissionEventFinished(isGranted)
            viewModel.onNotificationPermissionResult(isGranted)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityContentsBinding.bind(findViewById(R.id.contentsRoot))
        navController = (supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController
        // navController must already be assigned, as createTabGraph reads its navigator provider.
        navController.graph = createTabGraph()

        // launchSingleTop keeps a tab from stacking on itself, and popping to home (not inclusive)
        // leaves at most home plus one tab: home, then VOD, then campaign leaves [home, campaign],
        // so back returns to home.
        binding.bottomNavigation.setOnItemSelectedListener { item ->
            navController.navigate(
                item.itemId,
                null,
                NavOptions.Builder()
                    .setLaunchSingleTop(true)
                    .setPopUpTo(navController.graph.startDestinationId, false)
                    .build()
            )
            when (item.itemId) {
                R.id.tabHome -> viewModel.onClickTabHome()
                R.id.tabUnreserved -> viewModel.onClickTabUnreserved()
                R.id.tabVod -> viewModel.onClickTabVod()
                R.id.tabPickup -> viewModel.onClickTabPickup()
                R.id.tabCampaign -> viewModel.onClickTabCampaign()
            }
            // Returning true lets the bottom navigation mark the tapped item selected.
            true
        }
        // Reselecting the shown tab scrolls it to top; the campaign tab has no case, so nothing
        // happens for it.
        binding.bottomNavigation.setOnItemReselectedListener {
            when (val tab = currentTab()) {
                is HomeFragment -> tab.scrollToTop(true)
                is UnreservedFragment -> tab.scrollToTop()
                is VodFragment -> tab.scrollToTop()
                is M3tvFragment -> tab.scrollToTop()
            }
        }
        // Back on another tab returns to home, whose destination is below it.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            binding.bottomNavigation.menu.findItem(destination.id)?.isChecked = true
        }

        viewModel.onCreate()
        // Not tied to STARTED: this runs once per creation, and first() ends collection at the
        // first non-null value, waiting past nulls until one exists.
        lifecycleScope.launch {
            // Asked once: the store remembers that the request was made.
            val requested = viewModel.notificationEnabled.filterNotNull().first()
            if (!requested) requestNotificationPermission()
        }

        lifecycleScope.launch {
            // Nothing here is collected while the activity is stopped; collection restarts on each
            // start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.actions.collect(::handle) }
                launch {
                    viewModel.errorMessages.collect {
                        Snackbar.make(binding.contentsRoot, it, Snackbar.LENGTH_LONG).show()
                    }
                }
                launch { viewModel.isLoading.collect { binding.loading.isVisible = it } }
                launch { viewModel.unreservedCount.collect { showBadge(R.id.tabUnreserved, it) } }
                launch { viewModel.vodTabCount.collect { showBadge(R.id.tabVod, it) } }
                launch {
                    viewModel.campaignAvailable.collect {
                        // A plain visibility flag with no number, unlike the unreserved and VOD
                        // badges.
                        binding.bottomNavigation.getOrCreateBadge(R.id.tabCampaign).isVisible = it
                    }
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.contents_header, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == R.id.menuButton) {
            viewModel.onClickMenuButton()
            true
        } else {
            super.onOptionsItemSelected(item)
        }

    override fun onResume() {
        super.onResume()
        // Read, then cleared, so only the first resume after returning from another screen reports
        // true.
        viewModel.onResume(fromOtherScreen = openedOtherScreen)
        openedOtherScreen = false
        viewModel.refreshToday()
    }

    override fun onPause() {
        super.onPause()
        viewModel.cancelResumeJob()
    }

    @Deprecated("Deprecated in Java")
    override fun startActivityForResult(intent: Intent, requestCode: Int, options: Bundle?) {
        // Every screen opened from here, by the navigator or a tab, passes through this call.
        openedOtherScreen = true
        super.startActivityForResult(intent, requestCode, options)
    }

    /**
     * Tab actions set selectedItemId, which runs the item-selected listener as a tap does, so the
     * view model also hears the tab click.
     */
    private fun handle(action: ContentsAction) {
        when (action) {
            is ContentsAction.ForceUpdateAction -> navigator.openForceUpdate(this, action.item)
            ContentsAction.LoginAction -> {
                navigator.openLogin(this)
                // Finishing after opening login means back from login does not return to the tabs.
                finish()
            }
            ContentsAction.NavigationMenuAction -> navigator.showNavigationMenu(supportFragmentManager)
            is ContentsAction.TelvanorDetailAction -> navigator.openTelvanorDetail(this, action.item)
            ContentsAction.UnreservedAction -> binding.bottomNavigation.selectedItemId = R.id.tabUnreserved
            ContentsAction.VodAction -> binding.bottomNavigation.selectedItemId = R.id.tabVod
            ContentsAction.CampaignAction -> binding.bottomNavigation.selectedItemId = R.id.tabCampaign
            ContentsAction.PickupAction -> binding.bottomNavigation.selectedItemId = R.id.tabPickup
            ContentsAction.ActionHistoryAction -> navigator.openActionHistoryForResult(this, actionHistoryLauncher)
            is ContentsAction.WebViewAction -> navigator.openWebUrl(this, action.url)
            is ContentsAction.ExternalBrowserAction -> navigator.openExternalUrl(this, action.url)
            is ContentsAction.HtmlContentAction -> navigator.openHtmlContent(this, action.id)
            ContentsAction.RequestReviewAction -> requestReview { }
        }
    }

    private fun requestNotificationPermission() {
        // The runtime permission exists from API 33 (TIRAMISU); below that, or once granted, no
        // dialog is shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
        ) {
            notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        } else {
            // Nothing to ask: notifications are allowed without a runtime permission here.
            viewModel.onRequestNotificationPermissionEventFinished(true)
        }
    }

    /**
     * Example: count 3 shows 3; null hides the badge but leaves its last number in place.
     */
    private fun showBadge(tabId: Int, count: Int?) {
        val badge = binding.bottomNavigation.getOrCreateBadge(tabId)
        badge.isVisible = count != null
        count?.let { badge.number = it }
    }

    /**
     * The five tabs, each a destination of the host's ContentNavigator, keyed by its item id in the
     * bottom navigation; home is the start.
     */
    private fun createTabGraph(): NavGraph {
        // Because each destination id equals its menu item id, navigate(item.itemId) and
        // findItem(destination.id) in onCreate both resolve.
        val provider = navController.navigatorProvider
        val contentNavigator = provider.getNavigator(ContentNavigator::class.java)
        return NavGraph(provider.getNavigator(NavGraphNavigator::class.java)).apply {
            listOf(
                R.id.tabHome to HomeFragment::class.java,
                R.id.tabUnreserved to UnreservedFragment::class.java,
                R.id.tabVod to VodFragment::class.java,
                R.id.tabPickup to M3tvFragment::class.java,
                R.id.tabCampaign to CampaignFragment::class.java,
            ).forEach { (tabId, fragmentClass) ->
                addDestination(contentNavigator.createDestination().apply {
                    id = tabId
                    className = fragmentClass.name
                })
            }
            // Home as start is where popUpTo in the selection listener returns.
            setStartDestination(R.id.tabHome)
        }
    }

    /**
     * The NavHostFragment marks its shown tab as the primary navigation fragment, so this yields
     * that tab, or null before one exists.
     */
    private fun currentTab() =
        supportFragmentManager.findFragmentById(R.id.navHostFragment)?.childFragmentManager?.primaryNavigationFragment

    companion object {
        /**
         * Only the target class is set; no extras or flags are added.
         */
        fun createIntent(context: Context): Intent = Intent(context, ContentsActivity::class.java)
    }
}
