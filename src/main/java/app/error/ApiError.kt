package app.error

/**
 * Represents all error cases encountered when accessing API.
 */
sealed class ApiError : Exception() {
    sealed class ResponseError : ApiError() {
        data class Service(
            val errorCode: String,
            val paths: List<String>,
            override val message: String
        ) : ResponseError()

        data class Server(
            val statusCode: Int,
            val paths: List<String>,
            override val message: String
        ) : ResponseError()
    }

    /**
     * Holds only response errors; ErrorMessages reads just the first entry.
     */
    data class Errors(val exceptions: List<ResponseError>) : ApiError()
    /**
     * Not matched in ErrorMessages, so it gets the generic message.
     */
    data class Unknown(val exception: Exception) : ApiError()
    data class Offline(val exception: OfflineException) : ApiError()
    data class Timeout(val exception: RequestTimeoutException) : ApiError()
}
