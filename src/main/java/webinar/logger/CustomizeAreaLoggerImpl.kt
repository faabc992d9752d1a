/*
 * Reports customize-area item impressions and taps by posting to that item's own view-log or
 * click-log URL. Each report runs on a new coroutine in the injected scope, so the listener
 * callbacks return without waiting for the network.
 */
package webinar.logger

import app.network2.ApiClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import webinar.customizearea.CustomizeAreaItem
import webinar.customizearea.CustomizeAreaListener
import logging.Logger

class CustomizeAreaLoggerImpl(
    private val coroutineScope: CoroutineScope,
    private val apiClient: ApiClient
) : CustomizeAreaListener {
    override fun onItemShown(item: CustomizeAreaItem) {
        coroutineScope.launch {
            // Any exception from the post is logged and dropped, so a failed log never reaches the
            // caller and never cancels the shared scope.
            try {
                Logger.info("send ViewLog: $item")
                apiClient.post(item.viewLogUrl)
            } catch (e: Exception) {
                Logger.error(e)
            }
        }
    }

    override fun onItemTapped(item: CustomizeAreaItem) {
        coroutineScope.launch {
            try {
                Logger.info("send ClickLog: $item")
                apiClient.post(item.clickLogUrl)
            } catch (e: Exception) {
                Logger.error(e)
            }
        }
    }
}
