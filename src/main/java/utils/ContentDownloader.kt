/*
 * download is the older name for enqueue and passes the URI, content disposition, MIME type and
 * cookie flag through unchanged.
 */
package utils

import android.net.Uri

/**
 * The name the event detail screen knows the download requester by.
 */
typealias ContentDownloader = DownloadRequester

fun ContentDownloader.download(uri: Uri, contentDisposition: String, mimeType: String, addCookies: Boolean) =
    enqueue(uri, contentDisposition, mimeType, addCookies)
