package com.m3.webinar.feature.unreserved.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebSettings
import android.webkit.WebView
import app.core.AppInfo

/**
 * WebView that plays a Vimeo video in an iframe.
 */
@SuppressLint("SetJavaScriptEnabled")
class VimeoPlayerWebView(context: Context, attrs: AttributeSet?) : WebView(context, attrs) {

    init {
        val ws = settings
        ws.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        // The app's agent is appended, so the default WebView agent is kept.
        ws.userAgentString = "${ws.userAgentString} ${AppInfo.userAgent}"
        ws.javaScriptEnabled = true
        ws.domStorageEnabled = true
        ws.loadWithOverviewMode = true
        ws.useWideViewPort = true
    }

    /**
     * Load html format in WebView
     * @param content the HTML content which need to be loaded
     */
    private fun loadHtml(content: String) {
        // The HTTPS base URL gives the inline HTML an HTTPS origin instead of a blank one.
        loadDataWithBaseURL("https://www.medical-portal.example/", content, "text/html", "UTF-8", null)
    }

    /**
     * Load video iframe in WebView
     * @param videoUrl URL of the Vimeo player for the video
     * @param playInSilent whether the muted video starts playing automatically
     */
    fun loadVideo(
        videoUrl: String,
        playInSilent: Boolean
    ) {
        // Keeps the URL from closing the src attribute
        val safeUrl = videoUrl.replace("\"", "&quot;")
        val content = """
            <html>
                <head>
                    <style>
                    * {
                      margin: 0;
                      padding: 0;
                      overflow: hidden;
                      height:100vh;
                      background-color: black;
                    }
                    iframe {
                      border:none;
                      width:100%;
                      height:100%;
                    }
                    </style>
                </head>
            <body>
                <div class="container">
                <iframe src="$safeUrl?muted=1&autoplay=${if (playInSilent) "1" else "0"}&loop=1&autopause=0&controls=0"></iframe>
                </div>
                <script src="https://player.vimeo.com/api/player.js"></script>
            </body>
            </html>
        """.trimIndent()

        loadHtml(content)
    }

    /**
     * Loading blank page on WebView
     */
    fun loadBlankPage() {
        // Uses the same black, full-height style as the video page.
        val content = """<html>
    <head>
        <style>
        * {
          margin: 0;
          padding: 0;
          overflow: hidden;
          height:100vh;
          background-color: black;
        }
        </style>
    </head>
<body></body>
</html>"""

        loadHtml(content)
    }

    /**
     * Returning true consumes every touch, so the WebView's own scrolling and taps inside the
     * iframe never run; a click fires once per gesture, on ACTION_UP.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // This works when only the touch action is "Up".
        when (event?.action) {
            MotionEvent.ACTION_UP -> {
                performClick()
            }
        }
        return true
    }
}
