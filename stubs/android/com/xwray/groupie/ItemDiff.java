// Stand-in for Groupie (com.xwray.groupie), which no registry serves here: only what the app calls.
package com.xwray.groupie;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** Compares two flat item lists with isSameAs / hasSameContentAs. */
final class ItemDiff extends DiffUtil.Callback {

    private final List<Item> oldItems;
    private final List<Item> newItems;

    ItemDiff(List<Item> oldItems, List<Item> newItems) {
        this.oldItems = oldItems;
        this.newItems = newItems;
    }

    static DiffUtil.DiffResult calculate(List<Item> oldItems, List<Item> newItems, boolean detectMoves) {
        return DiffUtil.calculateDiff(new ItemDiff(oldItems, newItems), detectMoves);
    }

    /** Every item of the groups, in order. */
    @NonNull
    static List<Item> flatten(@NonNull Collection<? extends Group> groups) {
        List<Item> items = new ArrayList<>();
        for (Group group : groups) {
            for (int i = 0; i < group.getItemCount(); i++) {
                items.add(group.getItem(i));
            }
        }
        return items;
    }

    @Override
    public int getOldListSize() {
        return oldItems.size();
    }

    @Override
    public int getNewListSize() {
        return newItems.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return newItems.get(newItemPosition).isSameAs(oldItems.get(oldItemPosition));
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // This stub has no getChangePayload, so changed items always get a null payload; Groupie's
        // diff callback takes the payload from the old item's getChangePayload.
        return newItems.get(newItemPosition).hasSameContentAs(oldItems.get(oldItemPosition));
    }
}
