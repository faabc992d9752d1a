/*
 * Pairs a numeric response code with an optional text body.
 */
package app.network2

data class RestResponse(val code: Int, val body: String?)
