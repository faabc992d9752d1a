/*
 * Models API failures as a sealed hierarchy, so a when over ApiError can cover every case;
 * ServiceError and ServerError are the two response error kinds.
 */
package app.error

/**
 * Represents all error cases encountered when accessing API.
 */
sealed class ApiError : Exception() {
    sealed class ResponseError : ApiError() {
        data class ServiceError(
            val errorCode: String,
            val paths: List<String>,
            override val message: String
        ) : ResponseError()

        data class ServerError(
            val statusCode: Int,
            val paths: List<String>,
            override val message: String
        ) : ResponseError()
    }

    /**
     * ErrorMessages looks only at the first entry of this list.
     */
    data class ErrorList(val errors: List<ResponseError>) : ApiError()
    data class UnknownError(val exception: Exception) : ApiError()
    data class OfflineError(val exception: OfflineException) : ApiError()
    data class TimeoutError(val exception: RequestTimeoutException) : ApiError()
}
