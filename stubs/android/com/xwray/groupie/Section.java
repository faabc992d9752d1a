// Stand-in for Groupie (com.xwray.groupie), which no registry serves here: only what the app calls.
package com.xwray.groupie;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ListUpdateCallback;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * A header, children and a footer shown as one group. Changes to it, or to a child group, are
 * passed to whatever holds it (the adapter or an outer section) at positions within this section.
 */
public class Section implements Group, GroupDataObserver {

    private final List<Group> children = new ArrayList<>();
    private final List<GroupDataObserver> observers = new ArrayList<>();
    @Nullable
    private final Group header;
    @Nullable
    private Group footer;
    private boolean hideWhenEmpty = false;

    public Section() {
        this(null, Collections.<Group>emptyList());
    }

    public Section(@Nullable Group header, @NonNull Collection<? extends Group> children) {
        this.header = header;
        if (header != null) header.registerGroupDataObserver(this);
        for (Group child : children) {
            child.registerGroupDataObserver(this);
            this.children.add(child);
        }
    }

    // ---- contents ----

    public void setFooter(@NonNull Group footer) {
        replaceAround(() -> {
            if (this.footer != null) this.footer.unregisterGroupDataObserver(this);
            this.footer = footer;
            footer.registerGroupDataObserver(this);
        });
    }

    /** While hidden-when-empty and without children, header and footer are not shown either. */
    public void setHideWhenEmpty(boolean hide) {
        replaceAround(() -> hideWhenEmpty = hide);
    }

    /** Replaces the children, telling the holder only what changed (moves detected). */
    public void update(@NonNull Collection<? extends Group> newChildren) {
        List<Item> oldItems = visibleItems();
        for (Group child : children) child.unregisterGroupDataObserver(this);
        children.clear();
        for (Group child : newChildren) {
            child.registerGroupDataObserver(this);
            children.add(child);
        }
        ItemDiff.calculate(oldItems, visibleItems(), true).dispatchUpdatesTo(listUpdateCallback);
    }

    public void clear() {
        update(Collections.<Group>emptyList());
    }

    // ---- Group ----

    @Override
    public int getItemCount() {
        if (!headerAndFooterShown()) return 0;
        int count = countOf(header) + countOf(footer);
        for (Group child : children) count += child.getItemCount();
        return count;
    }

    @NonNull
    @Override
    public Item getItem(int position) {
        int offset = position;
        for (Group group : visibleGroups()) {
            int count = group.getItemCount();
            if (offset >= 0 && offset < count) return group.getItem(offset);
            offset -= count;
        }
        throw new IndexOutOfBoundsException("Wanted item at " + position + " but there are only "
                + getItemCount() + " items");
    }

    @Override
    public void registerGroupDataObserver(@NonNull GroupDataObserver observer) {
        observers.add(observer);
    }

    @Override
    public void unregisterGroupDataObserver(@NonNull GroupDataObserver observer) {
        observers.remove(observer);
    }

    // ---- GroupDataObserver: a header, child or footer changed inside ----

    @Override
    public void onChanged(@NonNull Group group) {
        for (GroupDataObserver observer : new ArrayList<>(observers)) observer.onChanged(this);
    }

    @Override
    public void onItemRangeInserted(@NonNull Group group, int positionStart, int itemCount) {
        int start = offsetOf(group);
        // Hidden-when-empty: the change may show or hide header and footer, so all is redrawn.
        if (start < 0 || hideWhenEmpty) {
            // Here every change inside a hide-when-empty section goes up as one change of the
            // whole section. Groupie's Section instead passes the range up at its offset, as in
            // the shown case below, and then inserts or removes the header and footer items itself
            // when the section becomes empty or non-empty.
            onChanged(group);
            return;
        }
        for (GroupDataObserver observer : new ArrayList<>(observers)) {
            observer.onItemRangeInserted(this, start + positionStart, itemCount);
        }
    }

    @Override
    public void onItemRangeRemoved(@NonNull Group group, int positionStart, int itemCount) {
        int start = offsetOf(group);
        // Hidden-when-empty: the change may show or hide header and footer, so all is redrawn.
        if (start < 0 || hideWhenEmpty) {
            onChanged(group);
            return;
        }
        for (GroupDataObserver observer : new ArrayList<>(observers)) {
            observer.onItemRangeRemoved(this, start + positionStart, itemCount);
        }
    }

    @Override
    public void onItemRangeChanged(@NonNull Group group, int positionStart, int itemCount, @Nullable Object payload) {
        int start = offsetOf(group);
        // Hidden-when-empty: the change may show or hide header and footer, so all is redrawn.
        if (start < 0 || hideWhenEmpty) {
            onChanged(group);
            return;
        }
        for (GroupDataObserver observer : new ArrayList<>(observers)) {
            observer.onItemRangeChanged(this, start + positionStart, itemCount, payload);
        }
    }

    @Override
    public void onItemMoved(@NonNull Group group, int fromPosition, int toPosition) {
        int start = offsetOf(group);
        // Hidden-when-empty: the change may show or hide header and footer, so all is redrawn.
        if (start < 0 || hideWhenEmpty) {
            onChanged(group);
            return;
        }
        for (GroupDataObserver observer : new ArrayList<>(observers)) {
            observer.onItemMoved(this, start + fromPosition, start + toPosition);
        }
    }

    // ---- helpers ----

    private final ListUpdateCallback listUpdateCallback = new ListUpdateCallback() {
        @Override
        public void onInserted(int position, int count) {
            for (GroupDataObserver observer : new ArrayList<>(observers)) {
                observer.onItemRangeInserted(Section.this, position, count);
            }
        }

        @Override
        public void onRemoved(int position, int count) {
            for (GroupDataObserver observer : new ArrayList<>(observers)) {
                observer.onItemRangeRemoved(Section.this, position, count);
            }
        }

        @Override
        public void onMoved(int fromPosition, int toPosition) {
            for (GroupDataObserver observer : new ArrayList<>(observers)) {
                observer.onItemMoved(Section.this, fromPosition, toPosition);
            }
        }

        @Override
        public void onChanged(int position, int count, @Nullable Object payload) {
            for (GroupDataObserver observer : new ArrayList<>(observers)) {
                observer.onItemRangeChanged(Section.this, position, count, payload);
            }
        }
    };

    /** Runs a change of the section's parts and reports it as a diff of the visible items. */
    private void replaceAround(Runnable change) {
        List<Item> oldItems = visibleItems();
        change.run();
        ItemDiff.calculate(oldItems, visibleItems(), true).dispatchUpdatesTo(listUpdateCallback);
    }

    private boolean headerAndFooterShown() {
        if (!hideWhenEmpty) return true;
        for (Group child : children) {
            if (child.getItemCount() > 0) return true;
        }
        return false;
    }

    private List<Group> visibleGroups() {
        List<Group> groups = new ArrayList<>();
        if (!headerAndFooterShown()) return groups;
        if (header != null) groups.add(header);
        groups.addAll(children);
        if (footer != null) groups.add(footer);
        return groups;
    }

    private List<Item> visibleItems() {
        return ItemDiff.flatten(visibleGroups());
    }

    /** Position of a visible part's first item within this section, or -1 when not shown. */
    private int offsetOf(Group group) {
        int before = 0;
        for (Group visible : visibleGroups()) {
            if (visible == group) return before;
            before += visible.getItemCount();
        }
        return -1;
    }

    private static int countOf(@Nullable Group group) {
        return group == null ? 0 : group.getItemCount();
    }
}
