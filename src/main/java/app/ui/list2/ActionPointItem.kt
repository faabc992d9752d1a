/*
 * Groupie list row for an ActionPoint: shows its thumbnail and title, and shows point badges only
 * when their counts are positive, calling onClick when the row is tapped.
 */
package app.ui.list2

import app.onepoint.ActionPoint
import android.view.View
import androidx.core.view.isGone
import app.ui.ext.formatThousands
import app.ui.ext.loadUri
import databinding.ActionPointBinding
import resource.LayoutTypes
import com.xwray.groupie.viewbinding.BindableItem

class ActionPointItem(
  val item: ActionPoint,
  private val onClick: () -> Unit
) : BindableItem<ActionPointBinding>(item.id.toLong()) {

  override fun getLayout(): Int =
    LayoutTypes.ACTION_POINT

  override fun initializeViewBinding(view: View): ActionPointBinding {
    return ActionPointBinding.bind(view)
  }

  override fun getSpanSize(spanCount: Int, position: Int): Int {
    // Always takes a single column of a grid span.
    return 1
  }

  override fun bind(viewBinding: ActionPointBinding, position: Int) {
    viewBinding.thumbnailImage.loadUri(item.thumbnailUrl)
    viewBinding.titleText.text = item.title
    // The outer layout hides only when both badges below are hidden; for example points 50 with
    // isLocked true and contentsPoints 0 hides it, but contentsPoints 10 keeps it visible.
    viewBinding.actionPointLayout.isGone =
      (item.points <= 0 || item.isLocked) && item.contentsPoints <= 0
    viewBinding.openActionPointText.text = item.points.formatThousands()
    viewBinding.openActionPointLayout.isGone = item.points <= 0 || item.isLocked
    viewBinding.contentsActionPointText.text = item.contentsPoints.formatThousands()
    viewBinding.contentsActionPointLayout.isGone = item.contentsPoints <= 0
    viewBinding.root.setOnClickListener {
      onClick()
    }
  }
}
