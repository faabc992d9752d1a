/*
 * Adds two views of storeUrl: url as a nullable property, and storeUrl() as a function that
 * returns String.
 */
package model

import app.appupdate.AppUpdateItem

/**
 * The older screens' name for the update item.
 */
typealias UpdateItem = AppUpdateItem

/** The older screens' name for the store URL. */
val UpdateItem.url: String?
    get() = storeUrl

fun UpdateItem.storeUrl(): String = storeUrl
