/*
 * An item adapter that marks date rows as sticky headers. It lifts a pinned header view with a 4dp
 * elevation during setup and returns it to zero on teardown.
 */
package widget

import adapter.ItemAdapter
import android.view.View
import app.ui.ext.getItemOrNull
import com.m3.webinar.feature.common.widget.StickyHeaders
import app.ui.item.DateItem
import utils.DisplayUtils

class StickyHeaderItemAdapter : ItemAdapter(), StickyHeaders,
    StickyHeaders.ViewSetup {

    /**
     * Only positions whose holder is a DateItem are sticky headers.
     */
    override fun isStickyHeader(position: Int): Boolean {
        return getItemOrNull(position) is DateItem
    }

    override fun setupStickyHeaderView(stickyHeader: View) {
        stickyHeader.apply {
            elevation = DisplayUtils.dpToPx(4f, context)
        }
    }

    override fun teardownStickyHeaderView(stickyHeader: View) {
        stickyHeader.apply {
            elevation = 0f
        }
    }

}
