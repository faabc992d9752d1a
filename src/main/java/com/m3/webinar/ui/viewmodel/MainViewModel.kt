/*
 * Handles what a launch brings in: a notification is stored in the background, and a URL is passed
 * to urlSchemeActionCreator.
 */
package com.m3.webinar.ui.viewmodel

import urlscheme.UrlSchemeActionCreator
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import notification.NotificationData
import notification.NotificationRepository

internal class MainViewModel(
    private val notificationRepository: NotificationRepository,
    private val urlSchemeActionCreator: UrlSchemeActionCreator,
) : ViewModel() {

    fun onCreate(notification: NotificationData?, uri: Uri?) {
        if (notification != null) {
            // Storing runs in a launched coroutine, so the handle call below may run before it
            // completes.
            viewModelScope.launch { notificationRepository.store(notification) }
        }

        // The notification's URL takes precedence over the launch URI
        val intentUrl = if (notification != null && notification.url != null) {
            notification.url
        } else {
            uri?.toString()
        }

        // With neither a notification url nor a uri, nothing is handled.
        if(intentUrl != null) {
            urlSchemeActionCreator.handle(intentUrl)
        }
    }
}
