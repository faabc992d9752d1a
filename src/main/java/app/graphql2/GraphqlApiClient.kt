package app.graphql2

import W2.a_2
import W2.b_2
import X2.E_2
import X2.o_2
import X2.w_2
import X2.z_2
import app.error.ApiError
import app.error.OfflineException
import app.error.RequestTimeoutException

/**
 * GraphQL API使用クライアント
 */
class GraphqlApiClient(private val apolloClient: b_2) {

    /** INSERT, UPDATEなどAPIにデータを送信するAPIを実行
     * @param mutation 実行するAPIとAPIに渡すパラメータ
     * @return APIの実行結果(データ/エラー)
     */
    suspend fun <T : z_2.a_2> executeMutation(mutation: w_2<T>): GraphQLResponse<T> {
        return sendRequest(apolloClient.P(mutation))
    }

    /** SELECTなどAPIからデータを取得するAPIを実行
     * @param query 実行するAPIとAPIに渡すパラメータ
     * @return APIの実行結果(データ/エラー)
     */
    suspend fun <T : z_2.a_2> executeQuery(query: E_2<T>): GraphQLResponse<T> {
        return sendRequest(apolloClient.R(query))
    }

    /** GraphQL APIを実行
     * @param apolloCall 実行するGraphQL API
     * @return APIの実行結果(データ/エラー)
     */
    private suspend fun <T : z_2.a_2> sendRequest(apolloCall: a_2<T>): GraphQLResponse<T> {
        return try {
            val response = apolloCall.b()
            // A null error list means no errors. An empty list still yields an empty ErrorList
            // rather than null.
            val graphQLErrors = response.d?.map { error ->
                toGraphQlError(error)
            }
            GraphQLResponse(
                response.c,
                graphQLErrors?.let { ApiError.ErrorList(it) }
            )
        } catch (e: Exception) {
            // Every Exception ends here as null data plus an ApiError, so callers read failures
            // from the result instead of catching.
            GraphQLResponse(null, toApiError(e))
        }
    }

    /** GraphQLレスポンスから取得したエラーをアプリ内でのエラークラスに変換
     * @param error GraphQLレスポンスのエラー
     * @return ApiError.ResponseErrorのサブクラス
     */
    private fun toGraphQlError(error: o_2): ApiError.ResponseError {
        val errorCode = error.a()?.get("errorCode")
        // A non-String errorCode is not a ServiceError and is treated as a server error below.
        if (errorCode is String) {
            return ApiError.ResponseError.ServiceError(errorCode, ErrorPaths.getPath(error), error.b())
        }
        // その他のエラーは全てサーバー側のエラー
        // code プロパティがあればステータスコードとする
        val statusCode = error.a()?.get("code") as? Int ?: -1
        return ApiError.ResponseError.ServerError(statusCode, ErrorPaths.getPath(error), error.b())
    }

    /** Apolloライブラリで発生した例外をアプリ内でのエラークラスに変換
     * @param e Exception
     * @return ApiError
     */
    private fun toApiError(e: Exception): ApiError {
        // Only the cause is inspected. An exception that is itself a timeout or offline type falls
        // through to UnknownError.
        val cause = e.cause
        if (cause is RequestTimeoutException) {
            return ApiError.TimeoutError(cause)
        }
        if (cause is OfflineException) {
            return ApiError.OfflineError(cause)
        }
        return ApiError.UnknownError(e)
    }
}
