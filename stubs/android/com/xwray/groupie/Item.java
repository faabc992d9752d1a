// Stand-in for Groupie (com.xwray.groupie), which no registry serves here: only what the app calls.
package com.xwray.groupie;

import android.view.View;

import androidx.annotation.NonNull;

import java.util.concurrent.atomic.AtomicLong;

/**
 * One row. Its layout id is also its view type, so the adapter inflates getLayout() for it and
 * hands the view to createViewHolder.
 */
public abstract class Item<VH extends GroupieViewHolder> implements Group {

    /** Items built without an id get distinct negative ones, apart from the ids the app passes. */
    private static final AtomicLong AUTO_ID = new AtomicLong(0);

    private final long id;

    public Item() {
        this(AUTO_ID.decrementAndGet());
    }

    public Item(long id) {
        this.id = id;
    }

    public abstract int getLayout();

    @NonNull
    public abstract VH createViewHolder(@NonNull View itemView);

    /**
     * Groupie's Item also has a bind that takes payloads; this is the only one here.
     */
    public abstract void bind(@NonNull VH viewHolder, int position);

    /** Called when the holder is recycled or rebound to another item. */
    public void unbind(@NonNull VH viewHolder) {
    }

    public long getId() {
        return id;
    }

    public int getViewType() {
        return getLayout();
    }

    /** By default an item fills the whole row of a grid. */
    public int getSpanSize(int spanCount, int position) {
        return spanCount;
    }

    /** Whether other stands for the same row (same view type and id), for diffing. */
    public boolean isSameAs(@NonNull Item other) {
        return getViewType() == other.getViewType() && getId() == other.getId();
    }

    /** Whether other would show the same contents, so no rebind is needed. */
    public boolean hasSameContentAs(@NonNull Item other) {
        return equals(other);
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @NonNull
    @Override
    public Item getItem(int position) {
        if (position != 0) {
            throw new IndexOutOfBoundsException("Wanted item at " + position + " but an item holds only position 0");
        }
        return this;
    }

    /**
     * Observers are dropped, so an item cannot report its own change; Groupie's Item keeps one for
     * notifyChanged.
     */
    @Override
    public void registerGroupDataObserver(@NonNull GroupDataObserver observer) {
    }

    @Override
    public void unregisterGroupDataObserver(@NonNull GroupDataObserver observer) {
    }
}
