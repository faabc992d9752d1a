// Stand-in for Groupie (com.xwray.groupie), which no registry serves here: only what the app calls.
package com.xwray.groupie;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/** A view holder that remembers the item bound to it, so the adapter can unbind that item. */
public class GroupieViewHolder extends RecyclerView.ViewHolder {

    @Nullable
    private Item item;

    public GroupieViewHolder(@NonNull View rootView) {
        super(rootView);
    }

    @Nullable
    public Item getItem() {
        return item;
    }

    void setItem(@Nullable Item item) {
        this.item = item;
    }
}
