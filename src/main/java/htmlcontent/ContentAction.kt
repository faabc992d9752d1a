/*
 * Defines three actions for content loading, each a plain class holding one value. Their equals
 * and hashCode look only at that value and agree with each other, and each toString prints a name
 * of its own rather than the class name.
 */
package htmlcontent

import app.core.Action

/**
 * Actions sent through the dispatcher. Each subclass compares by value, so flows that drop equal
 * values treat two equal actions as one.
 */
sealed class ContentAction : Action {
    class LoadingStatus(val isLoading: Boolean) : ContentAction() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LoadingStatus) return false
            // Two LoadingStatus actions with the same flag are equal, so only two distinct values
            // exist.
            return isLoading == other.isLoading
        }

        override fun hashCode(): Int {
            return isLoading.hashCode()
        }

        override fun toString(): String {
            return "ChangeLoadingStatus(isLoading=$isLoading)"
        }
    }

    class ErrorState(val error: Throwable) : ContentAction() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ErrorState) return false
            // Throwable does not override equals, so two errors match only when they are the same
            // instance.
            if (error != other.error) return false
            return true
        }

        override fun hashCode(): Int {
            // This is identity-based unless the Throwable subclass overrides hashCode, which keeps
            // it in line with equals above.
            return error.hashCode()
        }

        override fun toString(): String {
            return "OccurredError(error=$error)"
        }
    }

    /**
     * A null item clears the item held by ContentStore.
     */
    class ItemUpdate(val item: ContentItem?) : ContentAction() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ItemUpdate) return false
            if (item != other.item) return false
            return true
        }

        override fun hashCode(): Int {
            // A null item hashes to 0, so two clearing updates are equal and hash alike.
            return item?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "UpdateItem(item=$item)"
        }
    }
}
