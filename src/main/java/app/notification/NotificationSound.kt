/*
 * Lists selectable notification sounds, each keyed by its file's base name, and maps a file name
 * back to an entry.
 */
package app.notification

enum class NotificationSound(val rawValue: String) {
    SILENT(rawValue = "silent"),
    BELL(rawValue = "bell"),
    ANNOUNCE(rawValue = "announce"),
    HYOUSHIGI(rawValue = "hyoushigi"),
    UGUISU(rawValue = "uguisu"),
    MAMONAKUKAIENITASIMASU(rawValue = "mamonakukaienitasimasu");

    companion object {
        // Matches a sound file name such as "bell.mp3"
        fun fromRawValue(rawValue: String): NotificationSound? {
            // Compares the whole name exactly, so "bell" or "BELL.mp3" yields no match.
            NotificationSound.entries.forEach { sound ->
                if (rawValue == "${sound.rawValue}.mp3") return sound
            }
            return null
        }
    }
}
