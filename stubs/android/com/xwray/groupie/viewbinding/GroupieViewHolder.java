// Stand-in for Groupie's viewbinding module (com.xwray.groupie.viewbinding), which no registry
// serves here: only what the app calls.
package com.xwray.groupie.viewbinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** A holder that keeps the row's ViewBinding, made once when the holder is created. */
public class GroupieViewHolder<T extends ViewBinding> extends com.xwray.groupie.GroupieViewHolder {

    @NonNull
    public final T binding;

    public GroupieViewHolder(@NonNull T binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
