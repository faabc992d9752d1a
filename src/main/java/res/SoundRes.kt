/*
 * Raw resource ids, one for each audible sound; the silent choice has a label in ResourceIds but
 * no entry here.
 */
package res

import com.m3.webinar.R

/**
 * Raw notification sounds.
 */
object SoundRes {
    val bell = R.raw.bell
    val announce = R.raw.announce
    val hyoushigi = R.raw.hyoushigi
    val uguisu = R.raw.uguisu
    val mamonaku = R.raw.mamonakukaienitasimasu
}
