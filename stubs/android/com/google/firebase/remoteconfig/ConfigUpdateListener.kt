// A stand-in for Firebase Remote Config's update listener types (firebase-config, not served here).
package com.google.firebase.remoteconfig

interface ConfigUpdateListener {
    fun onUpdate(configUpdate: ConfigUpdate)

    fun onError(error: FirebaseRemoteConfigException)
}

class ConfigUpdate(val updatedKeys: Set<String>)

class FirebaseRemoteConfigException(message: String) : Exception(message)
