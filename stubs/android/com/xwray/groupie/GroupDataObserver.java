// Stand-in for Groupie (com.xwray.groupie), which no registry serves here: only what the app calls.
package com.xwray.groupie;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Told of changes inside a group, at positions relative to that group. A Section observes its
 * children and the adapter observes its top-level groups.
 */
public interface GroupDataObserver {

    /**
     * Groupie's observer also has single-item callbacks, such as onItemInserted.
     */
    void onChanged(@NonNull Group group);

    void onItemRangeInserted(@NonNull Group group, int positionStart, int itemCount);

    void onItemRangeRemoved(@NonNull Group group, int positionStart, int itemCount);

    void onItemRangeChanged(@NonNull Group group, int positionStart, int itemCount, @Nullable Object payload);

    void onItemMoved(@NonNull Group group, int fromPosition, int toPosition);
}
