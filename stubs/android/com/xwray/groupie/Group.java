// Stand-in for Groupie (com.xwray.groupie), which no registry serves here: only what the app calls.
package com.xwray.groupie;

import androidx.annotation.NonNull;

/** A run of items in a list: a single Item, or a Section of groups. */
public interface Group {

    int getItemCount();

    /** The item at a position within this group; throws IndexOutOfBoundsException outside it. */
    @NonNull
    Item getItem(int position);

    void registerGroupDataObserver(@NonNull GroupDataObserver observer);

    void unregisterGroupDataObserver(@NonNull GroupDataObserver observer);
}
