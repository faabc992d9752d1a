package app.graphql2

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Error
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import app.error.ApiError
import app.error.OfflineException
import app.error.RequestTimeoutException
import kotlin.coroutines.cancellation.CancellationException

/**
 * GraphQL API使用クライアント
 */
class GraphqlApiClient(private val apolloClient: ApolloClient) {

    /** INSERT, UPDATEなどAPIにデータを送信するAPIを実行
     * @param mutation 実行するAPIとAPIに渡すパラメータ
     * @return APIの実行結果(データ/エラー)
     */
    suspend fun <T : Mutation.Data> executeMutation(mutation: Mutation<T>): GraphQLResponse<T> {
        return sendRequest(apolloClient.mutation(mutation))
    }

    /** SELECTなどAPIからデータを取得するAPIを実行
     * @param query 実行するAPIとAPIに渡すパラメータ
     * @return APIの実行結果(データ/エラー)
     */
    suspend fun <T : Query.Data> executeQuery(query: Query<T>): GraphQLResponse<T> {
        return sendRequest(apolloClient.query(query))
    }

    /** GraphQL APIを実行
     * @param apolloCall 実行するGraphQL API
     * @return APIの実行結果(データ/エラー)
     */
    private suspend fun <T : Operation.Data> sendRequest(apolloCall: ApolloCall<T>): GraphQLResponse<T> {
        return try {
            val response = apolloCall.execute()
            // A failed request comes back in the response instead of being thrown.
            response.exception?.let { throw it }
            // A null error list means no errors. An empty list still yields an empty ErrorList
            // rather than null.
            val graphQLErrors = response.errors?.map { error ->
                toGraphQlError(error)
            }
            GraphQLResponse(
                response.data,
                graphQLErrors?.let { ApiError.ErrorList(it) }
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Every other Exception ends here as null data plus an ApiError, so callers read
            // failures from the result instead of catching.
            GraphQLResponse(null, toApiError(e))
        }
    }

    /** GraphQLレスポンスから取得したエラーをアプリ内でのエラークラスに変換
     * @param error GraphQLレスポンスのエラー
     * @return ApiError.ResponseErrorのサブクラス
     */
    private fun toGraphQlError(error: Error): ApiError.ResponseError {
        val errorCode = error.extensions?.get("errorCode")
        // A non-String errorCode is not a ServiceError and is treated as a server error below.
        if (errorCode is String) {
            return ApiError.ResponseError.ServiceError(errorCode, ErrorPaths.getPath(error), error.message)
        }
        // その他のエラーは全てサーバー側のエラー
        // code プロパティがあればステータスコードとする
        val statusCode = error.extensions?.get("code") as? Int ?: -1
        return ApiError.ResponseError.ServerError(statusCode, ErrorPaths.getPath(error), error.message)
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
