/*
 * Carries an optional value and an optional ApiError from a GraphQL call, and its mapping
 * transforms only a non-null value while always keeping the error.
 */
package app.graphql2

import app.core.RepositoryResult
import app.error.ApiError

data class GraphQLResponse<T>(val value: T?, val error: ApiError?) {
  inline fun <R> map(transform: (T) -> R): GraphQLResponse<R> {
    return GraphQLResponse(value?.let { transform(it) }, error)
  }

  fun toResult(): RepositoryResult<T> = RepositoryResult(value, error)

  inline fun <R> mapSuccess(transform: (T) -> R): GraphQLResponse<R> = map(transform)

  fun getOrNull(): T? = value

  fun exceptionOrNull(): ApiError? = error
}
