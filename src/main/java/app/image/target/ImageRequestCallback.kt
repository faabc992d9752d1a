/*
 * Callbacks a target receives when an image request starts, succeeds or fails.
 */
package app.image.target

import app.image.result.ImageResult

/** 이미지 요청 콜백. */
internal interface ImageRequestCallback {
    fun onRequestStart(result: ImageResult?)
    fun onSuccess(result: ImageResult?)
    fun onError(result: ImageResult)
}
