/*
 * Base for CookieManager subclasses that must implement clearing and listing cookies.
 */
package web.cookie

import java.net.CookieManager

abstract class CookieManagerBase : CookieManager() {
    // 清除所有Cookie
    abstract fun clearCookies()
    // 列出所有Cookie
    abstract fun listCookies(): List<String>
}
