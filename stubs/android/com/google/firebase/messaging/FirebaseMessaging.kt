// A stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging), which no
// registry serves here: only the token the app registers its push receiver with. The token is made
// once, on first use, and kept for the life of the process.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseMessaging private constructor() {
    private val deviceToken: String = "stub-" + UUID.randomUUID().toString().replace("-", "")

    /** The device's registration token, already complete. */
    val token: Task<String>
        get() = Tasks.forResult(deviceToken)

    companion object {
        private val shared by lazy { FirebaseMessaging() }

        @JvmStatic
        fun getInstance(): FirebaseMessaging = shared
    }
}
