package web.cookie

/**
 * The name the event detail screen knows the cookie manager by.
 */
typealias BuilderCookieManager = CookieManagerBase

/** The stored cookies, one "name=value" string each. */
val BuilderCookieManager.cookies: List<String>
    get() = listCookies()
