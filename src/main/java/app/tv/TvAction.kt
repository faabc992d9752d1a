/*
 * Defines the actions dispatched while building the TV media list; AddListItem carries one fetched
 * page for one category, while UpdateListItems carries lists keyed by category.
 */
package app.tv

import app.core.Action

/**
 * Mediaファイルのリストを生成する上で発行できる[Action]。
 */
sealed class TvAction : Action {
    data class ChangeLoadingStatus(val isLoading: Boolean) : TvAction()
    data class UpdateCategories(val categories: List<TvCategory>) : TvAction()
    data class UpdateListItems(val listItems: Map<TvCategoryId, TvListItem>) : TvAction()
    data class UpdateAllListItem(val listItem: TvListItem) : TvAction()
    data class AddListItem(
        val categoryId: TvCategoryId,
        val listItem: TvListItem
    ) : TvAction()
}
