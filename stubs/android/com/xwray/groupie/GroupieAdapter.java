// Stand-in for Groupie (com.xwray.groupie), which no registry serves here: only what the app calls.
package com.xwray.groupie;

/** A GroupAdapter over plain GroupieViewHolders, for any mix of items. */
public class GroupieAdapter extends GroupAdapter<GroupieViewHolder> {
}
