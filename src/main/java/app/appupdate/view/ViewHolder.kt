/*
 * Exposes the given view as the container for synthetic view lookups.
 */
package app.appupdate.view

import android.view.View
import kotlinx.android.extensions.LayoutContainer

class ViewHolder(private val view: View) : LayoutContainer {
    override val containerView: View
        get() = view
}
