package model

import app.appupdate.AppUpdateItem

/**
 * The older screens' name for the update item.
 */
typealias UpdateItem = AppUpdateItem

/** The older screen shows this as the message. */
val UpdateItem.url: String?
    get() = message

fun UpdateItem.storeUrl(): String = storeUrl
