/*
 * Maps each NotificationSound to a display resource id and to an android.resource URI for its
 * sound file. Both whens have no else, so a new sound needs a branch in each.
 */
package app.ui.ext

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import app.notification.NotificationSound
import res.ResourceIds
import res.SoundRes

fun NotificationSound.soundResId() = when (this) {
    NotificationSound.SILENT -> ResourceIds.silentRes
    NotificationSound.BELL -> ResourceIds.bellRes
    NotificationSound.ANNOUNCE -> ResourceIds.announceRes
    NotificationSound.HYOUSHIGI -> ResourceIds.hyoushigiRes
    NotificationSound.UGUISU -> ResourceIds.uguisuRes
    NotificationSound.MAMONAKUKAIENITASIMASU -> ResourceIds.mamonakuRes
}

fun NotificationSound.soundUri(context: Context): Uri? {
    val soundRes = when (this) {
        // SILENT has no sound file, so the elvis below returns null before any resource lookup.
        NotificationSound.SILENT -> null
        NotificationSound.BELL -> SoundRes.bell
        NotificationSound.ANNOUNCE -> SoundRes.announce
        NotificationSound.HYOUSHIGI -> SoundRes.hyoushigi
        NotificationSound.UGUISU -> SoundRes.uguisu
        NotificationSound.MAMONAKUKAIENITASIMASU -> SoundRes.mamonaku
    } ?: return null

    val packageName = context.resources.getResourcePackageName(soundRes)
    val typeName = context.resources.getResourceTypeName(soundRes)
    val entryName = context.resources.getResourceEntryName(soundRes)

    return Uri.parse(
        ContentResolver.SCHEME_ANDROID_RESOURCE +
                "://" + packageName +
                '/' + typeName +
                '/' + entryName
    )
}
