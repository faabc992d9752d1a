// Stand-in for Groupie (com.xwray.groupie), which no registry serves here: only what the app calls.
package com.xwray.groupie;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A RecyclerView adapter over a list of groups, flattened into their items. The view type of a
 * position is its item's view type (its layout by default); that layout is inflated for it.
 */
public class GroupAdapter<VH extends GroupieViewHolder> extends RecyclerView.Adapter<VH>
        implements GroupDataObserver {

    private final List<Group> groups = new ArrayList<>();
    /** An item of each view type seen, to create holders for that type. */
    private final Map<Integer, Item> itemOfViewType = new HashMap<>();
    private int spanCount = 1;

    private final GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
            try {
                return getItem(position).getSpanSize(spanCount, position);
            } catch (IndexOutOfBoundsException e) {
                return spanCount;
            }
        }
    };

    // ---- groups ----

    public void add(@NonNull Group group) {
        int start = getItemCount();
        group.registerGroupDataObserver(this);
        groups.add(group);
        notifyItemRangeInserted(start, group.getItemCount());
    }

    public void addAll(@NonNull Collection<? extends Group> newGroups) {
        int start = getItemCount();
        int count = 0;
        for (Group group : newGroups) {
            group.registerGroupDataObserver(this);
            groups.add(group);
            count += group.getItemCount();
        }
        notifyItemRangeInserted(start, count);
    }

    public void clear() {
        for (Group group : groups) group.unregisterGroupDataObserver(this);
        groups.clear();
        notifyDataSetChanged();
    }

    /** Replaces all groups, telling the RecyclerView only what changed (moves detected). */
    public void update(@NonNull Collection<? extends Group> newGroups) {
        update(newGroups, true);
    }

    public void update(@NonNull Collection<? extends Group> newGroups, boolean detectMoves) {
        List<Item> oldItems = ItemDiff.flatten(groups);
        for (Group group : groups) group.unregisterGroupDataObserver(this);
        groups.clear();
        for (Group group : newGroups) {
            group.registerGroupDataObserver(this);
            groups.add(group);
        }
        ItemDiff.calculate(oldItems, ItemDiff.flatten(groups), detectMoves).dispatchUpdatesTo(this);
    }

    /** The item at an adapter position; throws IndexOutOfBoundsException outside the list. */
    @NonNull
    public Item getItem(int position) {
        int offset = position;
        for (Group group : groups) {
            int count = group.getItemCount();
            if (offset >= 0 && offset < count) return group.getItem(offset);
            offset -= count;
        }
        throw new IndexOutOfBoundsException("Wanted item at " + position + " but there are only "
                + getItemCount() + " items");
    }

    // ---- grids ----

    public int getSpanCount() {
        return spanCount;
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }

    /** Asks each item for its span size out of getSpanCount(). */
    @NonNull
    public GridLayoutManager.SpanSizeLookup getSpanSizeLookup() {
        return spanSizeLookup;
    }

    // ---- RecyclerView.Adapter ----

    @Override
    public int getItemCount() {
        int count = 0;
        for (Group group : groups) count += group.getItemCount();
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        Item item = getItem(position);
        itemOfViewType.put(item.getViewType(), item);
        return item.getViewType();
    }

    @Override
    public long getItemId(int position) {
        return getItem(position).getId();
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Item<VH> item = itemOfViewType.get(viewType);
        if (item == null) throw new IllegalStateException("No item of view type " + viewType);
        View itemView = LayoutInflater.from(parent.getContext()).inflate(item.getLayout(), parent, false);
        return item.createViewHolder(itemView);
    }

    /**
     * No payload overload is overridden, so a payload given to onItemRangeChanged never reaches an
     * item, which is always fully rebound. Groupie's adapter passes payloads and its click
     * listeners to bind, and this stub has no click listeners.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull VH holder, int position) {
        Item<VH> previous = holder.getItem();
        if (previous != null) previous.unbind(holder);
        Item<VH> item = getItem(position);
        holder.setItem(item);
        item.bind(holder, position);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewRecycled(@NonNull VH holder) {
        Item<VH> item = holder.getItem();
        if (item != null) item.unbind(holder);
        holder.setItem(null);
    }

    // ---- GroupDataObserver: a top-level group changed inside ----

    @Override
    public void onChanged(@NonNull Group group) {
        notifyDataSetChanged();
    }

    @Override
    public void onItemRangeInserted(@NonNull Group group, int positionStart, int itemCount) {
        notifyItemRangeInserted(offsetOf(group) + positionStart, itemCount);
    }

    @Override
    public void onItemRangeRemoved(@NonNull Group group, int positionStart, int itemCount) {
        notifyItemRangeRemoved(offsetOf(group) + positionStart, itemCount);
    }

    @Override
    public void onItemRangeChanged(@NonNull Group group, int positionStart, int itemCount, @Nullable Object payload) {
        notifyItemRangeChanged(offsetOf(group) + positionStart, itemCount, payload);
    }

    @Override
    public void onItemMoved(@NonNull Group group, int fromPosition, int toPosition) {
        int offset = offsetOf(group);
        notifyItemMoved(offset + fromPosition, offset + toPosition);
    }

    private int offsetOf(Group group) {
        int before = 0;
        for (Group g : groups) {
            if (g == group) return before;
            before += g.getItemCount();
        }
        return before;
    }
}
