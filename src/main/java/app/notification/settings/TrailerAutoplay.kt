/*
 * Three autoplay choices, from playing every time to playing only on Wi-Fi to never.
 */
package app.notification.settings

/**
 * When trailers play by themselves; stored by name in the preferences.
 */
enum class TrailerAutoplay {
    ALWAYS,
    WIFI_ONLY,
    NEVER,
}
