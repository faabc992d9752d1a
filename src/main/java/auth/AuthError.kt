package auth

sealed class AuthError : Exception() {
  data object WrongIdPassword : AuthError()
  data class ProfileCheckNg(val url: String) : AuthError()
  /**
   * Wraps any failure other than the two specific cases above.
   */
  data class Unknown(private val exception: Exception) : AuthError()
}
