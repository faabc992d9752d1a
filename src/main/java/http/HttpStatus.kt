/*
 * Maps HTTP statuses to numeric codes; currently only 401 Unauthorized.
 */
package http

enum class HttpStatus(val statusCode: Int) {
    /**
     * 認証が必要
     */
    UNAUTHORIZED(401);
}
