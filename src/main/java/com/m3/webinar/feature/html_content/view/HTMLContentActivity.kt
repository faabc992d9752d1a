/*
 * Shows one content item's HTML in a refreshable WebView screen, launched with an id through
 * newIntent. onCreate reads the id, sets up the toolbar, pull-to-refresh, WebView and edge-to-edge
 * insets, then asks the view model to open the content. Three view model flows are collected while
 * the activity is at least STARTED: content state loads HTML, the refreshing flag drives the
 * spinner, and Reload actions reopen the same id. Links tapped inside the page open in a Custom
 * Tab instead of the WebView.
 */
package com.m3.webinar.feature.html_content.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.core.AppInfo
import htmlbinding.HtmlContentBinding
import htmlcontent2.HtmlContentViewModel
import htmllayout.Layouts
import kotlinx.coroutines.launch
import logging.Logger
import uianim.TransitionAnims
import app.ui.ext.getActionBarSize
import app.ui.ext.overrideSlideTransition

class HTMLContentActivity :
        HTMLContentActivityBase(Layouts.activityHtmlContent) {
    /**
     * Read from the launch intent in onCreate; a missing id ends the activity before anything is
     * loaded.
     */
    private var contentId: String? = null

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Content now draws behind the system bars, so the insets listener below must pad the root
        // and toolbar.
        enableEdgeToEdge()

        WindowCompat.getInsetsController(window, window.decorView).apply {
            // False requests light status bar icons, drawn over the toolbar that extends under the
            // bar.
            isAppearanceLightStatusBars = false
        }

        contentId = intent.getStringExtra(KEY_ID)

        // Return stops the rest of onCreate, so no listeners or collectors are set up for a
        // finishing activity.
        if (contentId == null) {
            Logger.error("HTMLContentActivity: content ID is null")
            finish()
            return
        }

        // Binds to the first child of the content frame; each finder throws if no layout is
        // inflated.
        val binding = HtmlContentBinding.bind(RootViewFinder(this))
        setSupportActionBar(binding.toolbar)

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(true)
        }

        // Only forwards to the view model; the spinner is cleared by onPageFinished or by the
        // refreshing flow.
        binding.refreshLayout.setOnRefreshListener { refresh() }

        with(binding.webView) {
            // With useWideViewPort and loadWithOverviewMode, a scale of 1 lets the page open
            // zoomed out to its full width.
            setInitialScale(1)
            with(settings) {
                // HTTP subresources inside an HTTPS page are blocked.
                this@with.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
                // Appends the app's agent to the WebView default instead of replacing it.
                this@with.userAgentString += " ${AppInfo.userAgent}"
                this@with.javaScriptEnabled = true
                this@with.domStorageEnabled = true
                this@with.builtInZoomControls = true
                this@with.displayZoomControls = false
                this@with.loadWithOverviewMode = true
                this@with.useWideViewPort = true
                this@with.mediaPlaybackRequiresUserGesture = false
            }

            webChromeClient = object : WebChromeClient() {
                // Updates the title on every progress step so it shows before loading ends.
                override fun onProgressChanged(view: WebView, newProgress: Int) {
                    updateTitle(view.title)
                }
            }

            webViewClient =
                object : WebViewClient() {
                    override fun onPageFinished(view: WebView, url: String) {
                        super.onPageFinished(view, url)
                        updateTitle(view.title)

                        binding.progressBar.apply {
                            // The bar hides 200 ms after the page finishes.
                            this.postDelayed({ visibility = View.GONE }, 200)
                        }

                        binding.refreshLayout.isRefreshing = false
                    }

                    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                        binding.progressBar.visibility = View.VISIBLE
                    }

                    override fun shouldOverrideUrlLoading(
                        view: WebView,
                        request: WebResourceRequest
                    ): Boolean {
                        // Every navigation the page starts goes to a Custom Tab; returning true
                        // keeps the WebView on the loaded HTML.
                        openCustomTab(request.url)
                        return true
                    }
                }
        }

        // Uses the larger of the system bar and cutout insets per side. The toolbar grows by the
        // top inset so its content keeps full height: an action bar size of 56 and a top inset of
        // 24 give a toolbar of 80 with 24 top padding. CONSUMED stops the insets reaching child
        // views.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, windowInsets ->
            val systemBarsInsets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout())

            binding.root.updatePadding(bottom = systemBarsInsets.bottom)
            binding.toolbar.updatePadding(top = systemBarsInsets.top)

            binding.toolbar.layoutParams.height = getActionBarSize(this) + systemBarsInsets.top

            WindowInsetsCompat.CONSUMED
        }

        // The first load; its result arrives through contentState below.
        contentId?.let { viewModel.openContent(it) }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Null means nothing is loaded yet and is skipped.
                viewModel.contentState.collect { contentInfo ->
                    if (contentInfo == null) return@collect

                    // The binding is looked up again on each emission instead of reusing the one
                    // from onCreate.
                    val binding = HtmlContentBinding.bind(LoadContentRootFinder(this@HTMLContentActivity))

                    Logger.info("Loading HTML content: ${contentInfo.id}")

                    with(binding.webView) {
                        // The base URL resolves relative links and resources inside the HTML
                        // string.
                        loadDataWithBaseURL(
                                contentInfo.baseUrl,
                                contentInfo.html,
                                "text/html",
                                "UTF-8",
                                null
                        )
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.refreshing.collect { isRefreshing ->
                    val binding = HtmlContentBinding.bind(RefreshRootFinder(this@HTMLContentActivity))

                    // Mirrors the view model's refreshing flag onto the spinner.
                    binding.refreshLayout.isRefreshing = isRefreshing
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.actionFlow.collect { action ->
                    when (action) {
                        is HtmlContentViewModel.ViewAction.Reload -> {
                            // Reopens the id read in onCreate, so a fresh state comes back through
                            // contentState.
                            contentId?.let { contentId ->
                                viewModel.openContent(contentId)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Created on first access, which happens in onCreate after the id check.
     */
    private val viewModel: HtmlContentViewModel by viewModels()

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    /**
     * Every exit, including the up button, plays the slide transition.
     */
    override fun finish() {
        super.finish()
        overrideSlideTransition(this)
    }

    override fun onDestroy() {
        // The WebView is destroyed before the base onDestroy runs.
        val binding = HtmlContentBinding.bind(DestroyRootFinder(this))
        binding.webView.destroy()
        super.onDestroy()
    }

    private fun openCustomTab(uri: Uri) {
        // Shows the page title in the tab and applies the app's open and close animations.
        CustomTabsIntent.Builder()
                .setShowTitle(true)
                .setStartAnimations(this, TransitionAnims.openEnter, TransitionAnims.openExit)
                .setExitAnimations(this, TransitionAnims.closeEnter, TransitionAnims.closeExit)
                .build()
                .launchUrl(
                        this,
                        uri
                )
    }

    private fun refresh() {
        viewModel.onRefresh()
    }

    private fun updateTitle(title: String?) {
        setTitle(title)
    }

    companion object {
        private const val KEY_ID = "args_key_id"

        /**
         * Builds the launch intent carrying the id that onCreate requires.
         */
        fun newIntent(context: Context, id: String): Intent =
            Intent(context, HTMLContentActivity::class.java).apply {
                putExtra(KEY_ID, id)
            }
    }
}
