// A stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which no registry
// serves here. The parameter values come from a JSON file of key -> string value: the path in the
// system property "firebase.remoteconfig.file", else stubs/remote-config.json under the working
// directory; with no file there are no values. A listener that registers is sent the keys whose
// values in the file differ from the active ones, as the real-time service does; activate() then
// makes them the active values that getString returns.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.Firebase
import java.io.File
import org.json.JSONObject

class FirebaseRemoteConfig internal constructor() {
    private var configSettings: FirebaseRemoteConfigSettings? = null
    private var fetchedValues: Map<String, String> = emptyMap()
    private var activeValues: Map<String, String> = emptyMap()

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> {
        // Stored only; the library applies these settings to its fetches, but here they change
        // nothing.
        configSettings = settings
        return Tasks.forResult(null)
    }

    /**
     * Runs once, on the caller's thread, and returns nothing; the library returns a registration
     * and calls the listener on later updates too.
     */
    fun addOnConfigUpdateListener(listener: ConfigUpdateListener) {
        val values = try {
            readValues()
        } catch (e: Exception) {
            listener.onError(FirebaseRemoteConfigException("Reading the config failed: $e"))
            return
        }
        synchronized(this) { fetchedValues = values }
        val updatedKeys = (values.keys + activeValues.keys).filter { values[it] != activeValues[it] }.toSet()
        if (updatedKeys.isNotEmpty()) {
            listener.onUpdate(ConfigUpdate(updatedKeys))
        }
    }

    fun activate(): Task<Boolean> {
        val changed = synchronized(this) {
            val changed = fetchedValues != activeValues
            activeValues = fetchedValues
            changed
        }
        return Tasks.forResult(changed)
    }

    /**
     * An unknown key gives the empty string.
     */
    fun getString(key: String): String = synchronized(this) { activeValues[key] } ?: ""

    private fun readValues(): Map<String, String> {
        val file = File(System.getProperty("firebase.remoteconfig.file") ?: "stubs/remote-config.json")
        if (!file.isFile) {
            return emptyMap()
        }
        val json = JSONObject(file.readText())
        return json.keys().asSequence().associateWith { json.getString(it) }
    }

    internal companion object {
        val instance = FirebaseRemoteConfig()
    }
}

val Firebase.remoteConfig: FirebaseRemoteConfig
    get() = FirebaseRemoteConfig.instance

fun remoteConfigSettings(init: FirebaseRemoteConfigSettings.Builder.() -> Unit): FirebaseRemoteConfigSettings =
    FirebaseRemoteConfigSettings.Builder().apply(init).build()
