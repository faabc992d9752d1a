// A stand-in for Firebase Cloud Messaging's service base class (com.google.firebase:firebase-messaging,
// not served here). Nothing delivers messages on its own: whoever plays the push service calls
// onMessageReceived / onNewToken on the running service.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder

abstract class FirebaseMessagingService : Service() {
    open fun onMessageReceived(message: RemoteMessage) {}

    open fun onNewToken(token: String) {}

    override fun onBind(intent: Intent?): IBinder? = null
}
