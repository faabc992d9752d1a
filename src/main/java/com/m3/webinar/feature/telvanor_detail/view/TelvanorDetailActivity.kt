/*
 * Shows the detail page of one webinar item in a WebView and routes the user's in-page and menu
 * actions. The item arrives as a Parcelable extra that newIntent stores and the lazy item property
 * reads back. onCreate then sets up the toolbar, WebView, cookies and insets, loads the item's
 * detail URL and starts collecting view-model events. Menu taps and the calendar button go to the
 * view model. NavigationEventCollector receives the resulting actions and applies them to the
 * WebView or the navigator, while PageWebViewClient drives the progress bar and decides which
 * links leave the app.
 */
package com.m3.webinar.feature.telvanor_detail.view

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
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.core.AppInfo
import app.core.Clock
import app.core.LinkTypeResolver
import app.core.LinkTypeResolver.LinkType
import app.ui.ext.getActionBarSize
import app.ui.ext.overrideSlideTransition
import app.telvanor.TelvanorItem
import app.webinar.detail.TelvanorDetailViewModel
import com.m3.webinar.feature.telvanor_detail.Navigator
import com.m3.webinar.feature.telvanor_detail.R
import com.m3.webinar.feature.telvanor_detail.databinding.DqWebinarBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import logging.Logger
import utils.ContentDownloader
import web.cookie.BuilderCookieManager
import web.cookie.cookies
import utils.download

/**
 * The layout id is passed to the base class constructor, and every binding in this class is made
 * from the content view's first child, so that view must exist before onCreate binds to it.
 */
@AndroidEntryPoint
class TelvanorDetailActivity : HiltTelvanorDetailActivity(R.layout.dq_webinar) {
    companion object {
        /**
         * 一覧画面のウェビナアイテムを渡す
         *
         * @param item 一覧のウェビナアイテム
         * @param context コンテキスト
         * @return ウェビナ詳細画面用Intent
         */
        fun newIntent(
            context: Context,
            item: TelvanorItem,
        ): Intent {
            val intent = Intent(context, TelvanorDetailActivity::class.java)
            // The extra key must stay identical to the one the item property reads; the item is
            // later read with getParcelableExtra, so it has to be Parcelable.
            intent.putExtra("args_key_item", item)
            return intent
        }
    }

    /**
     * インテントから一覧のウェビナアイテムを読み出す
     *
     * アイテムが取得できなかったら例外を出し、リカバリはしない。
     *
     * @throws IllegalArgumentException アイテムが取り出せなかった
     */
    private val item by lazy {
        // Being lazy, this is first evaluated in onCreate when the intent is available. On API 33+
        // the typed overload returns null for a wrong type, and on older versions the as? cast
        // does the same, so either case ends in requireNotNull throwing.
        intent.run {
            requireNotNull(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    getParcelableExtra("args_key_item", TelvanorItem::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    getParcelableExtra("args_key_item") as? TelvanorItem
                },
            )
        }
    }

    /** 詳細画面ViewModel */
    private val viewModel: TelvanorDetailViewModel by viewModels()

    /** Cookie管理 */
    @Inject
    lateinit var cookieManager: BuilderCookieManager

    /** コンテンツダウンローダ */
    @Inject
    lateinit var contentDownloader: ContentDownloader

    /** 画面遷移用 */
    @Inject
    lateinit var navigator: Navigator

    /** 日時判定ユーティリティ */
    @Inject
    lateinit var clock: Clock

    /** 戻るボタンをタップ時の処理を定義 */
    override fun onSupportNavigateUp(): Boolean {
        // finish is overridden below, so leaving through the up button also gets the slide
        // transition.
        finish()
        return true
    }

    /** 画面を閉じるアニメーション */
    override fun finish() {
        super.finish()
        // The transition runs after super.finish, so every path that calls finish on this
        // activity, not only the up button, closes with the slide.
        overrideSlideTransition()
    }

    /** 初期化 */
    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 余白や高さを自分で調整するのでエッジツーエッジにする。
        // ステータスバーのアイコンは白にする。
        enableEdgeToEdge()
        WindowCompat.getInsetsController(window, window.decorView).apply {
            isAppearanceLightStatusBars = false
        }

        // ContentViewProvider returns the first child of android.R.id.content and throws
        // IllegalStateException if the layout has not been set yet.
        val binding = DqWebinarBinding.bind(ContentViewProvider(this))

        // ツールバーをアクションバーとして設定し、戻るボタンを表示
        setSupportActionBar(binding.toolbar)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }

        // ページリロードを有効にする
        binding.swipeRefresh.setOnRefreshListener {
            // The spinner started by the swipe is cleared in PageWebViewClient.onPageFinished, not
            // here.
            reloadPage()
        }

        // WebViewを設定する
        binding.webView.let { webView ->
            webView.setInitialScale(1)

            // Overview mode with a wide viewport and initial scale 1 fits the page to the screen
            // width. Zoom works by gesture with no on-screen buttons, and media may start without
            // a tap. The app's user agent is appended to the default string, not substituted for
            // it.
            webView.settings.run {
                mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                userAgentString = "$userAgentString ${AppInfo.userAgent}"
                javaScriptEnabled = true
                domStorageEnabled = true
                builtInZoomControls = true
                displayZoomControls = false
                loadWithOverviewMode = true
                useWideViewPort = true
                mediaPlaybackRequiresUserGesture = false
            }

            webView.webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(
                    view: WebView,
                    newProgress: Int,
                ) {
                    // The title is refreshed on every progress step, so it can appear before
                    // onPageFinished sets it again.
                    setPageTitle(view.title)
                    setLoadingProgress(newProgress)
                }
            }

            // The client keeps the binding and this activity so it can update the progress bar and
            // call the navigator.
            webView.webViewClient = PageWebViewClient(binding, this)

            // コンテンツダウンロード
            webView.setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
                contentDownloader.download(Uri.parse(url), contentDisposition!!, mimetype!!, true)
            }
        }

        // Cookies go into the process-wide WebView cookie store before loadUrl further down, so
        // the first request of the detail page already carries them.
        CookieManager.getInstance().run {
            // Cookieを設定
            this@TelvanorDetailActivity.cookieManager.cookies.forEach {
                // Cookieの値はログに出さず名前だけを出す
                Logger.log("WebActivity set cookie: ${it.substringBefore('=')}")
                // Each cookie string is set for two fixed site origins. substringBefore('=') cuts
                // a cookie such as "a=b" to "a" for the log.
                setCookie("https://www.medical-portal.example", it)
                setCookie("https://assistant.medical-portal.example", it)
            }
            // flush writes the cookies from memory to persistent storage. Third-party cookies are
            // then allowed only for this WebView.
            flush()
            setAcceptThirdPartyCookies(binding.webView, true)
        }

        // システムバーとカットアウトの inset に合わせてパディングを調整する。
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, windowInsets ->
            val maskedInsets =
                windowInsets.getInsets(
                    WindowInsetsCompat.Type.systemBars() or
                        WindowInsetsCompat.Type.displayCutout(),
                )

            // 情報表示領域は下にパディングを入れる。
            binding.root.updatePadding(bottom = maskedInsets.bottom)

            // アクションバーはステータスバーの高さだけ増やし、テキスト表示を下に寄せる。
            binding.toolbar.updatePadding(top = maskedInsets.top)
            // The toolbar grows by the status-bar inset so its text sits below the bar. For
            // example, a 168 px action bar with a 72 px top inset gives 240 px. Returning CONSUMED
            // keeps the insets from being applied again by child views.
            binding.toolbar.layoutParams.height = getActionBarSize(this) + maskedInsets.top

            // 消費済みを返す
            WindowInsetsCompat.CONSUMED
        }

        // 詳細ページを表示
        binding.webView.loadUrl(requireNotNull(item.detailUrl))

        // カレンダー登録ボタンの表示切り替え
        binding.registerCalendarButton.visibility =
            if (item.isVodPeriodActive(clock) || !item.isBeforeOpen(clock)) {
                // The calendar button is shown only while the event is still before opening and no
                // VOD period is active. Once the event has opened, or while a VOD is available,
                // there is nothing to register, so it is hidden.
                View.GONE
            } else {
                View.VISIBLE
            }

        // カレンダーに登録ボタン
        binding.registerCalendarButton.setOnClickListener { viewModel.onClickRegisterCalendar(item) }

        // イベント処理を開始
        lifecycleScope.launch {
            // Collection runs only while the activity is at least STARTED, is cancelled on stop
            // and restarts on the next start, each time with a new collector.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collect(NavigationEventCollector(this@TelvanorDetailActivity))
            }
        }
    }

    /** メニューを作成 */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The four item ids in this menu are handled in onOptionsItemSelected.
        menuInflater.inflate(R.menu.telvanor_detail_menu, menu)
        return true
    }

    /** ActivityからWebViewを必ず破棄する */
    override fun onDestroy() {
        // This binds again from the content view and destroys the WebView before super.onDestroy
        // runs.
        DqWebinarBinding.bind(ContentViewProviderForDestroy(this)).webView.destroy()
        super.onDestroy()
    }

    /** Optionメニュー選択 */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Menu taps do not touch the WebView directly. They go to the view model, and the
        // resulting action comes back through events to NavigationEventCollector. Unmatched ids,
        // such as the toolbar's up button, fall through to super.
        when (item.itemId) {
            R.id.menu_back -> {
                viewModel.onClickMenuBack()
                return true
            }

            R.id.menu_forward -> {
                viewModel.onClickMenuForward()
                return true
            }

            R.id.menu_reload -> {
                viewModel.onClickMenuReload()
                return true
            }

            R.id.menu_open_in_browser -> {
                viewModel.onClickMenuOpenInBrowser()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /** ページ全体をリロードする */
    private fun reloadPage() {
        // Reloading triggers onPageStarted and onPageFinished again, which show and hide the
        // progress bar and stop the swipe spinner.
        DqWebinarBinding.bind(ContentViewProviderForReload(this)).webView.reload()
    }

    /** ページの読み込み進捗を設定する */
    private fun setLoadingProgress(progress: Int) {
        DqWebinarBinding.bind(ContentViewProviderForProgress(this)).run {
            // API 24 and later animate the bar to the new value; older versions set it directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                progressBar.setProgress(progress, true)
            } else {
                progressBar.progress = progress
            }
        }
    }

    /** ページタイトルを設定する */
    private fun setPageTitle(title: String?) {
        setTitle(title)
    }

    /** WebView内のページ読み込みを処理するためにWebViewClientを継承 */
    class PageWebViewClient(
        private val binding: DqWebinarBinding,
        private val activity: TelvanorDetailActivity,
    ) : WebViewClient() {
        /** ページ読み込み開始 */
        override fun onPageStarted(
            view: WebView,
            url: String,
            favicon: Bitmap?,
        ) {
            // The bar is made visible and set to 1 at once, so it shows a sliver before the first
            // progress callback arrives.
            binding.progressBar.visibility = View.VISIBLE
            activity.setLoadingProgress(1)
        }

        /** ページ読み込み完了 */
        override fun onPageFinished(
            view: WebView,
            url: String,
        ) {
            super.onPageFinished(view, url)
            activity.setPageTitle(view.title)
            // The bar is filled to 100 first so the finished state is visible during the 200 ms
            // delay before it is hidden.
            activity.setLoadingProgress(100)
            // 時間をあけてプログレスバーを非表示に
            binding.progressBar.postDelayed({ binding.progressBar.visibility = View.GONE }, 200L)
            // The spinner is cleared after every finished load, whether or not a swipe started it.
            binding.swipeRefresh.isRefreshing = false
        }

        /** ページ上のリンクをクリックした時の処理、アプリだけで完結しない場合はtrueを返す */
        override fun shouldOverrideUrlLoading(
            view: WebView,
            url: String,
        ): Boolean = handleUrl(url)

        /** Android N 以降用 */
        @TargetApi(Build.VERSION_CODES.N)
        override fun shouldOverrideUrlLoading(
            view: WebView,
            request: WebResourceRequest,
        ): Boolean = handleUrl(request.url.toString())

        /** リンククリック時の処理 */
        fun handleUrl(url: String): Boolean =
            when (LinkTypeResolver.resolveLinkType(url)) {
                // WebView内表示
                LinkType.OTHER -> {
                    // Returning false lets the WebView load the URL itself.
                    Logger.log("load url: $url")
                    false
                }
                // ダウンロード
                LinkType.DOWNLOAD -> {
                    Logger.log("download: $url")
                    // This also returns false, so the WebView requests the URL and a download
                    // response reaches the download listener set in onCreate.
                    false
                }
                // ブラウザ起動
                LinkType.EXTERNAL_BROWSER -> {
                    Logger.log("open external browser: $url")
                    // Returning true cancels loading in the WebView because the navigator opens
                    // the URL outside the app.
                    activity.navigator.openExternalBrowser(context = activity, url = url)
                    true
                }
                // 外部アプリ起動
                LinkType.EXTERNAL_APP -> {
                    Logger.log("open external app: $url")
                    // As with the external browser, true keeps the WebView on its current page
                    // while the navigator hands the URL to another app.
                    activity.navigator.openExternalApp(context = activity, url = url)
                    true
                }
            }
    }

    /** ViewBinding用のルートビュー取得 */
    object ContentViewProvider : (FragmentActivity) -> View {
        /** 参照を解決しにいく */
        override fun invoke(activity: FragmentActivity): View =
            activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
                ?: throw IllegalStateException("Call setContentView or Use Activity's secondary constructor passing layout res id.")
    }

    /** サイトのリロード用のルートビュー取得 */
    object ContentViewProviderForReload : (FragmentActivity) -> View {
        /** 参照を解決しにいく */
        override fun invoke(activity: FragmentActivity): View =
            activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
                ?: throw IllegalStateException("Call setContentView or Use Activity's secondary constructor passing layout res id.")
    }

    /** プログレスバーの表示制御用のルートビュー取得 */
    object ContentViewProviderForProgress : (FragmentActivity) -> View {
        /** 参照を解決しにいく */
        override fun invoke(activity: FragmentActivity): View =
            activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
                ?: throw IllegalStateException("Call setContentView or Use Activity's secondary constructor passing layout res id.")
    }

    /** メニュー操作用のルートビュー取得 */
    object ContentViewProviderForNavigation : (FragmentActivity) -> View {
        /** 参照を解決しにいく */
        override fun invoke(activity: FragmentActivity): View =
            activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
                ?: throw IllegalStateException("Call setContentView or Use Activity's secondary constructor passing layout res id.")
    }

    /** Activityを破棄するときにWebViewを確実に破棄するためのルートビュー取得 */
    object ContentViewProviderForDestroy : (FragmentActivity) -> View {
        /** 参照を解決しにいく */
        override fun invoke(activity: FragmentActivity): View =
            activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
                ?: throw IllegalStateException("Call setContentView or Use Activity's secondary constructor passing layout res id.")
    }

    /** ViewModelのイベント処理 */
    private class NavigationEventCollector(
        private val activity: TelvanorDetailActivity,
    ) : FlowCollector<TelvanorDetailViewModel.TelvanorDetailAction> {
        /** サイト操作関連のメニューをタップしてきたら以下の遷移処理を起動する */
        override suspend fun emit(value: TelvanorDetailViewModel.TelvanorDetailAction) {
            // lifecycleScope runs on the main thread, so the WebView can be used here. The binding
            // is rebuilt from the content view for each action.
            DqWebinarBinding.bind(ContentViewProviderForNavigation(activity)).run {
                when (value) {
                    // イベント処理：戻る
                    is TelvanorDetailViewModel.TelvanorDetailAction.Back -> {
                        webView.goBack()
                    }
                    // イベント処理：進む
                    is TelvanorDetailViewModel.TelvanorDetailAction.Forward -> {
                        webView.goForward()
                    }
                    // イベント処理：リロード
                    is TelvanorDetailViewModel.TelvanorDetailAction.Reload -> {
                        webView.reload()
                    }
                    // イベント処理：ブラウザで開く
                    is TelvanorDetailViewModel.TelvanorDetailAction.OpenInBrowser -> {
                        // webView.url is null before any page has loaded, and then nothing is
                        // opened.
                        webView.url?.let {
                            activity.navigator.openExternalBrowser(activity, it)
                        }
                    }
                    // イベント処理：カレンダーに登録
                    is TelvanorDetailViewModel.TelvanorDetailAction.RegisterCalendar -> {
                        // The calendar entry title is the register_calendar string formatted with
                        // the item's title.
                        activity.navigator.addToCalendar(
                            activity = activity,
                            dqBroadcastItem = value.item,
                            title = activity.getString(R.string.register_calendar, value.item.title),
                        )
                    }
                }
            }
        }
    }
}
