// A stand-in for Firebase Cloud Messaging's RemoteMessage (com.google.firebase:firebase-messaging,
// not served here): a delivered push message, of which the app reads only the data payload.
package com.google.firebase.messaging

/**
 * The library's public constructor takes a Bundle, not a map.
 */
class RemoteMessage(val data: Map<String, String>)
