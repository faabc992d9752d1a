/*
 * Carries a nullable value alongside a nullable Exception; both may be set or null.
 */
package app.core

data class RepositoryResult<T>(val value: T?, val error: Exception?)
