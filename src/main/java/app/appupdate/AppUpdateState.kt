package app.appupdate

import app.core.Action

/**
 * Class that describes updating new version
 *
 * 新しいバージョンをアップデートするためのアクション
 */
sealed class AppUpdateState : Action {
    /**
     * Dispatched as an action; AppUpdateStore observes it and keeps the item.
     */
    data class ForceUpdate(val item: AppUpdateItem) : AppUpdateState()
}
