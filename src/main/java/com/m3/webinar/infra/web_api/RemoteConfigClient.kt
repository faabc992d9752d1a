/*
 * Publishes the remote "announcement" setting as a flow of decoded JSON and keeps it current as
 * Firebase Remote Config reports changes. Construction first sets a 1800-second minimum fetch
 * interval, then reads every ConfigKey from the values already active, then registers a listener
 * for later changes. On each update the listener activates the fetched values and re-reads only
 * the changed keys that match a ConfigKey. Every read goes through onConfigKeyUpdated, which
 * decodes the string with the shared lenient Json and pushes the result into the state flow.
 */
package com.m3.webinar.infra.web_api

import com.google.android.gms.tasks.Task
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.remoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

import logging.Logger

class RemoteConfigClient {
    @Serializable
    data class AnnouncementJson(val text: String?)

    enum class ConfigKey(val value: String) {
        ANNOUNCEMENT("announcement");

        companion object {
            /**
             * Returns null for keys that have no enum entry, which lets the update listener skip
             * keys this client does not handle.
             */
            fun findByValue(rawValue: String): ConfigKey? {
                return values().firstOrNull { it.value == rawValue }
            }
        }
    }

    /**
     * Starts with null text so collectors get a value before any config is decoded; a decoded
     * value equal to the current one causes no new emission.
     */
    private val announcementState = MutableStateFlow(AnnouncementJson(null))
    val announcement: Flow<AnnouncementJson> = announcementState

    init {
        val settings = remoteConfigSettings {
            applyFetchSettings(this)
        }

        // Blocks until the settings have been applied.
        runBlocking {
            Firebase.remoteConfig.setConfigSettingsAsync(settings).await()
        }

        // Loads the values that are already active at construction, because the listener only
        // reports keys that change afterwards.
        for (configKey in ConfigKey.values())
            this.onConfigKeyUpdated(configKey)

        Firebase.remoteConfig.addOnConfigUpdateListener(object : ConfigUpdateListener {
            fun onConfigUpdated(configUpdate: ConfigUpdate, task: Task<*>) {
                keyLoop@for (key in configUpdate.updatedKeys) {
                    // Changed keys with no matching ConfigKey are ignored.
                    val configKey = ConfigKey.findByValue(key) ?: continue@keyLoop

                    this@RemoteConfigClient.onConfigKeyUpdated(configKey)
                }
            }

            override fun onError(error: FirebaseRemoteConfigException) {
                Logger.error(error)
            }

            override fun onUpdate(configUpdate: ConfigUpdate) {
                // Refreshes the known updated keys once the task completes.
                Firebase.remoteConfig.activate().addOnCompleteListener{
                    this.onConfigUpdated(configUpdate, it)
                }
            }
        })
    }

    private fun onConfigKeyUpdated(configKey: ConfigKey) {
        when (configKey) {
            ConfigKey.ANNOUNCEMENT -> {
                val jsonString = Firebase.remoteConfig.getString(configKey.value)

                // On malformed input the early return keeps the last published announcement.
                // Because unknown keys are ignored, {"text":"Hi","extra":1} decodes to text "Hi".
                val json = try {
                    RemoteConfigClient.Companion.json.decodeFromString(
                        AnnouncementJson.serializer(),
                        jsonString
                    )
                } catch (ex: Exception) {
                    Logger.error(ex)

                    return
                }

                this.announcementState.value = json
            }
        }
    }

    companion object {
        private val json = Json {
            configureJson(this)
        }

        private fun applyFetchSettings(b: FirebaseRemoteConfigSettings.Builder) {
            // 1800 seconds means at most one fetch every 30 minutes.
            b.setMinimumFetchIntervalInSeconds(1800)
        }

        private fun configureJson(b: JsonBuilder) {
            b.ignoreUnknownKeys = true
        }
    }
}
