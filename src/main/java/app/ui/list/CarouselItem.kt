/*
 * Hosts a nested grid list inside one row of an outer list. The Section holds the child items
 * across bindings. bind plugs the Section into the nested GroupieAdapter and installs scroll
 * hooks, and unbind removes both so a recycled view carries nothing over. runLoadedCallback
 * scrolls only once bind has set onLoaded.
 */
package app.ui.list

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding.ItemCarouselBinding
import app.link.R
import app.ui.ext.addVisibleRangeListener
import com.xwray.groupie.Group
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Section
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder

class CarouselItem(id: Int, private val spanCount: Int) :
    BindableItem<ItemCarouselBinding>(id.toLong()) {

    /**
     * Outlives any one view, so items set by setGroupieItems survive recycling.
     */
    private val groupAdapter = Section()

    private var onLoaded: (() -> Unit)? = null
    private var onScrolledToEnd: (() -> Unit)? = null

    override fun initializeViewBinding(view: View): ItemCarouselBinding {
        val layoutManager = GridLayoutManager(view.context, spanCount)
        val adapter = GroupieAdapter()

        // Share the span settings between the adapter and the layout manager.
        adapter.spanCount = layoutManager.spanCount
        layoutManager.spanSizeLookup = adapter.spanSizeLookup

        return ItemCarouselBinding.bind(view).apply {
            recyclerView.adapter = adapter
            recyclerView.layoutManager = layoutManager
        }
    }

    override fun getLayout() = R.layout.item_carousel

    override fun bind(viewBinding: ItemCarouselBinding, position: Int) {
        val adapter = viewBinding.recyclerView.adapter
        if (adapter is GroupieAdapter) adapter.add(groupAdapter)
        // Runs only through runLoadedCallback, scrolling this bound list back to its first child.
        onLoaded = { viewBinding.recyclerView.smoothScrollToPosition(0) }

        viewBinding.recyclerView.addVisibleRangeListener { first, last ->
            val lastItemPosition = groupAdapter.itemCount - 1
            // Fires when the last child is in view: for example, 5 children give position 4, which
            // lies inside a visible range of 2 to 4.
            if (first <= lastItemPosition && lastItemPosition <= last) onScrolledToEnd?.invoke()
        }
    }

    override fun unbind(viewHolder: GroupieViewHolder<ItemCarouselBinding>) {
        // Clearing removes the Section from the nested adapter, so the next bind can add it again.
        with(viewHolder.binding.recyclerView.adapter) { if (this is GroupieAdapter) clear() }
        // Bind adds a range listener for this page, so the old one goes with the page.
        viewHolder.binding.recyclerView.clearOnScrollListeners()
        super.unbind(viewHolder)
    }

    fun runLoadedCallback() {
        onLoaded?.invoke()
    }

    fun setGroupieItems(groupieItems: List<Group>, onScrolledToEnd: (() -> Unit)?) {
        groupAdapter.update(groupieItems)
        this.onScrolledToEnd = onScrolledToEnd
    }
}
