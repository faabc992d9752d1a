package com.m3.webinar.infra.web_api

import R9.e_2
import R9.v_2

import b6.k_2
import b6.o_2
import b6.s_2

import com.google.android.gms.tasks.Task

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await

import kotlinx.serialization.Serializable

class RemoteConfigClient {
    @Serializable
    data class AnnouncementJson(val text: String?)

    enum class ConfigKey(val value: String) {
        ANNOUNCEMENT("announcement");

        companion object {
            fun findByValue(rawValue: String): ConfigKey? {
                // Returns null when no key matches.
                return values().firstOrNull { it.value == rawValue }
            }
        }
    }

    /**
     * Starts with a null text so collectors receive a value before any config is read; afterwards
     * it holds the last announcement that decoded successfully.
     */
    private val announcementState = MutableStateFlow(AnnouncementJson(null))
    val announcement: Flow<AnnouncementJson> = announcementState

    init {
        val settings = s_2.b{
            applyFetchSettings(this)
        }

        // Blocks until the settings have been applied.
        runBlocking {
            val fetchTask = s_2.a(b5.c_2.a).r(settings)

            fetchTask.await()
        }

        // Reads every key once during construction, so the state is filled before any update
        // callback arrives.
        for (ck in ConfigKey.values())
            this.onConfigKeyUpdated(ck)

        s_2.a(b5.c_2.a).g(object : b6.c_2 {
            fun onConfigUpdated(configUpdate: b6.b_2, task: Task<*>) {
                val keySet = configUpdate.b()

                keyLoop@for (key in keySet) {
                    // Updated keys with no matching ConfigKey are ignored.
                    val ck = ConfigKey.Companion.findByValue(key) ?: continue@keyLoop

                    this@RemoteConfigClient.onConfigKeyUpdated(ck)
                }
            }

            override fun a(error: k_2) {
                Y9.a_2.a.c(error)
            }

            override fun b(configUpdate: b6.b_2) {
                // Refreshes the known updated keys once the task completes.
                s_2.a(b5.c_2.a).f().addOnCompleteListener{
                    this.onConfigUpdated(configUpdate, it)
                }
            }
        })
    }

    private fun onConfigKeyUpdated(ck: ConfigKey) {
        when (ck) {
            ConfigKey.ANNOUNCEMENT -> {
                val jsonString = s_2.a(b5.c_2.a).o(ck.value)

                val json = try {
                    RemoteConfigClient.Companion.json.decodeFromString(
                        AnnouncementJson.serializer(),
                        jsonString
                    )
                } catch (ex: Exception) {
                    Y9.a_2.a.c(ex)

                    // On a decode failure the previous announcement is kept rather than replaced.
                    return
                }

                this.announcementState.value = json
            }
        }
    }

    companion object {
        private val json = v_2.b {
            configureJson(this)
        }

        private fun applyFetchSettings(b: o_2.b_2) {
            b.e(1800)
        }

        private fun configureJson(b: e_2) {
            b.d(true)
        }
    }
}
