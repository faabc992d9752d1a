/*
 * Hosts a full-screen WebView that opens the URL passed in its launch intent and handles the
 * toolbar, pull-to-refresh, a progress bar and window insets around it. Before the first load,
 * onCreate copies the app's stored cookies into the WebView's cookie store, and handleUrl decides
 * for each navigation whether the WebView loads it or another app takes it. Menu taps go to
 * WebViewModel, whose events come back to this activity and drive back, forward, reload or
 * open-in-browser on the WebView. Each helper re-binds the layout from contentRootView instead of
 * keeping a binding field.
 */
package com.m3.webinar.feature.web.view

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import web.cookie.CookieManagerBase
import app.core.AppInfo
import app.core.LinkTypeResolver
import javax.inject.Inject
import kotlinx.coroutines.launch
import logging.Logger
import app.ui.ext.getActionBarSize
import app.ui.ext.overrideSlideTransition
import utils.DownloadRequester
import feature.web.viewmodel.WebViewModel
import webbinding.ActivityWebBinding
import webfeature.R
import webfeature.WebNavigator

class WebActivity() : HiltWebActivity(R.layout.activity_web) {
    @Inject
    lateinit var navigator: WebNavigator

    @Inject
    lateinit var cookieManager: CookieManagerBase

    @Inject
    lateinit var contentDownloader: DownloadRequester

    /**
     * Scoped to this activity, so it survives configuration changes; it only turns menu clicks
     * into events that onCreate collects.
     */
    private val viewModel: WebViewModel by viewModels()

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_web, menu)
        return true
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // With edge-to-edge enabled, a false value means the status bar icons are drawn in a light
        // colour.
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = false
        val viewBinding = ActivityWebBinding.bind(contentRootView())
        setSupportActionBar(viewBinding.toolbar)
        supportActionBar?.let { actionBar ->
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowTitleEnabled(true)
        }
        viewBinding.swipeRefreshLayout.setOnRefreshListener {
            // swipe
            reload()
        }
        // An initial scale of 1 together with loadWithOverviewMode and useWideViewPort starts
        // pages zoomed out to fit the screen width. Pinch zoom stays on while the on-screen zoom
        // buttons are hidden.
        viewBinding.webView.apply {
            setInitialScale(1)
            settings.apply {
                // Blocks HTTP subresources on HTTPS pages. The app's identifier is appended to the
                // default user agent, not put in its place.
                mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
                userAgentString = "$userAgentString ${AppInfo.userAgent}"
                javaScriptEnabled = true
                domStorageEnabled = true
                builtInZoomControls = true
                displayZoomControls = false
                // webview initial scale
                // web page to fit screen
                loadWithOverviewMode = true
                useWideViewPort = true
                // video autoplay
                mediaPlaybackRequiresUserGesture = false
            }

            // Fires many times during a load. Refreshing the title here shows a page's title
            // before the load finishes.
            webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView, newProgress: Int) {
                    updateTitle(view.title)
                    updateProgress(newProgress)
                }
            }

            webViewClient = object : WebViewClient() {
                // The request-based overload is called on API 24 and later, and the string
                // overload on older versions. Both go through handleUrl, so the routing is the
                // same on every version.
                @TargetApi(Build.VERSION_CODES.N)
                override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                    return handleUrl(request.url.toString())
                }

                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    return handleUrl(url)
                }

                // Sets progress to 100 first, so the bar can animate to full before it is hidden
                // 200 ms later. It also ends the pull-to-refresh spinner started by reload.
                override fun onPageFinished(view: WebView, url: String) {
                    super.onPageFinished(view, url)
                    updateTitle(view.title)
                    updateProgress(100)
                    viewBinding.progressBar.postDelayed({ hideProgressBar(viewBinding) }, 200)
                    // swipe
                    viewBinding.swipeRefreshLayout.isRefreshing = false
                }

                // Shows the bar again for each new page, starting at 1 so it is not drawn empty.
                override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                    viewBinding.progressBar.visibility = View.VISIBLE
                    updateProgress(1)
                }
            }
            setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
                onDownloadStart(url, userAgent, contentDisposition, mimetype, contentLength)
            }
        }
        // The cookies are copied to both fixed origins and flushed before loadUrl below runs. This
        // way the first request already carries them. Each cookie is logged without its value.
        val androidCookieManager = android.webkit.CookieManager.getInstance()
        for (cookie in cookieManager.listCookies()) {
            Logger.log("WebActivity set cookie")
            androidCookieManager.setCookie("https://www.site.example", cookie)
            androidCookieManager.setCookie("https://app.site.example", cookie)
        }
        androidCookieManager.flush()
        // Lets this WebView accept cookies set by third-party frames.
        androidCookieManager.setAcceptThirdPartyCookies(viewBinding.webView, true)
        // Uses the union of system-bar and cutout insets. The bottom inset becomes root padding
        // and the top inset becomes toolbar padding. The toolbar's height also grows by the top
        // inset. For example, an action bar size of 168 px plus a top inset of 72 px gives a
        // toolbar 240 px tall. Returning CONSUMED stops child views from applying the insets
        // again.
        ViewCompat.setOnApplyWindowInsetsListener(viewBinding.root) { _, windowInsetsCompat ->
            viewBinding.root.updatePadding(
                bottom = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout()).bottom
            )
            viewBinding.toolbar.updatePadding(
                top = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout()).top
            )
            viewBinding.toolbar.layoutParams.height =
                getActionBarSize() + windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout()).top
            WindowInsetsCompat.CONSUMED
        }

        // Throws if the intent lacks the extra that createIntent sets.
        viewBinding.webView.loadUrl(requireNotNull(intent.getStringExtra("args_key_url")))

        lifecycleScope.launch {
            // Events are collected only while the activity is at least STARTED. Collection stops
            // in the background and restarts on return.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collect { event ->
                    val viewBinding = ActivityWebBinding.bind(contentRootView())
                    when (event) {
                        is WebViewModel.MenuAction.Back -> viewBinding.webView.goBack()
                        is WebViewModel.MenuAction.Forward -> viewBinding.webView.goForward()
                        is WebViewModel.MenuAction.Reload -> viewBinding.webView.reload()
                        is WebViewModel.MenuAction.OpenInBrowser -> {
                            // Does nothing if the WebView has no current URL yet.
                            viewBinding.webView.url?.let { url ->
                                navigator.openExternalBrowser(this@WebActivity, url)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Destroys the WebView while the view tree still exists and before the activity's own
     * teardown.
     */
    override fun onDestroy() {
        ActivityWebBinding.bind(contentRootView()).webView.destroy()
        super.onDestroy()
    }

    /**
     * Each item only notifies the view model. The WebView action happens later, when the matching
     * event reaches the collector in onCreate.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_back -> {
                viewModel.onClickMenuBack()
                true
            }

            R.id.menu_forward -> {
                viewModel.onClickMenuForward()
                true
            }

            R.id.menu_reload -> {
                viewModel.onClickMenuReload()
                true
            }

            R.id.menu_open_in_browser -> {
                viewModel.onClickMenuOpenInBrowser()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    /**
     * Because up navigation also calls finish, every exit through these paths gets the slide
     * transition.
     */
    override fun finish() {
        super.finish()
        overrideSlideTransition()
    }

    companion object {
        /**
         * The extra key must match the one read in onCreate.
         */
        fun createIntent(context: Context, url: String): Intent {
            return Intent(context, WebActivity::class.java).apply {
                putExtra("args_key_url", url)
            }
        }
    }

    private fun updateProgress(progress: Int) {
        val binding = ActivityWebBinding.bind(contentRootView())
        // Animates the bar on API 24 and later, and sets the value directly on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.progressBar.setProgress(progress, true)
        } else {
            binding.progressBar.progress = progress
        }
    }

    private fun updateTitle(title: String?) {
        setTitle(title)
    }

    private fun reload() {
        ActivityWebBinding.bind(contentRootView()).webView.reload()
    }

    /**
     * Only the URI, content disposition and MIME type are passed on, with cookies attached. The
     * user agent and length go unused.
     */
    private fun onDownloadStart(url: String, userAgent: String?, contentDisposition: String?, mimetype: String?, contentLength: Long) {
        val uri = Uri.parse(url)
        contentDownloader.enqueue(
            uri = uri,
            contentDisposition = contentDisposition!!,
            mimeType = mimetype!!,
            addCookies = true
        )
    }

    private fun hideProgressBar(viewBinding: ActivityWebBinding) {
        viewBinding.progressBar.visibility = View.GONE
    }

    /**
     * Returning true takes the navigation away from the WebView, and false lets the WebView load
     * it. DOWNLOAD and OTHER both return false. Only external-app and external-browser links are
     * handed to the navigator.
     */
    private fun handleUrl(url: String): Boolean {
        return when (LinkTypeResolver.resolveLinkType(url)) {
            LinkTypeResolver.LinkType.DOWNLOAD -> {
                Logger.log("download: $url")
                false
            }

            LinkTypeResolver.LinkType.EXTERNAL_APP -> {
                Logger.log("open external app: $url")
                navigator.openExternalApp(this, url)
                true
            }

            LinkTypeResolver.LinkType.EXTERNAL_BROWSER -> {
                Logger.log("open external browser: $url")
                navigator.openExternalBrowser(this, url)
                true
            }

            LinkTypeResolver.LinkType.OTHER -> {
                Logger.log("load url: $url")
                false
            }
        }
    }

    // The layout's root view, i.e. the first child of the content frame.
    private fun contentRootView(): View {
        // Every ActivityWebBinding.bind call in this class goes through here. All of them need the
        // layout given to the superclass constructor to be inflated already.
        return findViewById<ViewGroup>(android.R.id.content).getChildAt(0) ?: throw IllegalStateException(
            "Call setContentView or Use Activity's secondary constructor passing layout res id."
        )
    }
}
