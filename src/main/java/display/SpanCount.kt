package display

import android.app.Activity
import utils.widthClass

/** The grid's number of columns for the activity's window width. */
fun Activity.spanCount(): Int = widthClass(this)
