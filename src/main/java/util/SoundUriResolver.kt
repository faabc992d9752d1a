/*
 * Forwards to the sound's soundUri extension; the result is nullable, so callers must handle
 * having no sound to play.
 */
package util

import android.content.Context
import android.net.Uri
import app.ui.ext.soundUri
import notification.SoundOption

/**
 * Where the older sound list finds a sound to play.
 */
object SoundUriResolver {
    fun resolve(option: SoundOption, context: Context): Uri? = option.soundUri(context)
}
