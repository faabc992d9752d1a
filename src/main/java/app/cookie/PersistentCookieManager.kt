/*
 * Keeps cookies for a fixed domain and its subdomains across app restarts, stored as a JSON list
 * of cookie strings, and passes other hosts to the base manager. put merges Set-Cookie headers
 * over the stored cookies by name and drops expired ones. get returns the stored name=value pairs
 * as one Cookie header. A delegated property does the blocking storage reads and writes.
 */
package app.cookie

import app.preference.storage.PreferenceStorage
import web.cookie.CookieManagerBase
import java.net.HttpCookie
import java.net.URI
import java.util.Collections
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import okhttp3.Cookie
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * CookieManager to keep cookie even after closing an app.
 *
 * アプリを閉じても特定ドメインに関するCookieが残り続けるようにするためのクラス。
 */
class PersistentCookieManager(
    private val preferenceStorage: PreferenceStorage,
    private val cookieManager: android.webkit.CookieManager
) : CookieManagerBase() {

    private val cookieDelegate: CookieReadWriteProperty = CookieReadWriteProperty()

    private var cookies: List<String> by cookieDelegate

    private fun isCookieDomain(uri: URI): Boolean {
        return HttpCookie.domainMatches(".service.example", uri.host)
    }

    private fun saveCookies(values: List<String>) {
        cookies = values
    }

    override fun listCookies(): List<String> {
        return cookies
    }

    override fun clearCookies() {
        saveCookies(emptyList())
        // A null callback means no result is reported, and flush then persists the emptied WebView
        // store.
        cookieManager.removeAllCookies(null)
        cookieManager.flush()
    }

    override fun get(uri: URI, requestHeaders: Map<String, List<String>>): Map<String, List<String>> {
        // Cookies of other domains are handled by the default store.
        if (!isCookieDomain(uri)) {
            return super.get(uri, requestHeaders)
        }

        val allCookies: List<String> = listCookies()
        // Only the name=value part before the first ';' goes into the header, so "a=1; Path=/"
        // gives "a=1".
        val cookies: List<String> = allCookies.map { cookie ->
            cookie.substringBefore(";")
        }
        return Collections.singletonMap("Cookie", cookies)
    }

    override fun put(uri: URI, responseHeaders: Map<String, List<String>>) {
        if (!isCookieDomain(uri)) {
            return super.put(uri, responseHeaders)
        }

        // With no Set-Cookie header, or a URI that OkHttp cannot turn into an HttpUrl, the stored
        // list is left as it is.
        val cookieStrings = responseHeaders["Set-Cookie"] ?: return
        val httpUrl = uri.toHttpUrlOrNull() ?: return

        val newCookies = cookieStrings.mapNotNull { header ->
            header.toCookie(httpUrl)
        }

        val newCookieNames = newCookies.map { cookie -> cookie.name }.toHashSet()
        // Stored strings are parsed again against the current URL, and any that fail to parse are
        // left out of the next save.
        val allCookies: List<Cookie> = listCookies().mapNotNull { existingCookie ->
            existingCookie.toCookie(httpUrl)
        }

        // New cookies come first and replace stored ones of the same name, so stored a=1,b=2 plus
        // new a=3 gives a=3,b=2.
        val cookies = newCookies + allCookies.filterNot { cookie ->
            cookie.name in newCookieNames
        }

        val notExpiredCookies = cookies.filter { cookie ->
            cookie.expiresAt > System.currentTimeMillis()
        }

        // Save cookies
        saveCookies(notExpiredCookies.map { cookie -> cookie.toString() })
    }

    private fun String.toCookie(url: HttpUrl): Cookie? {
        return Cookie.parse(url, this)
    }

    private inner class CookieReadWriteProperty : ReadWriteProperty<Any, List<String>> {
        private var cachedCookieString: String = "[]"
        private var cachedCookies: List<String> = listOf()

        /**
         * Reads storage on every access and blocks the caller. A missing value counts as "[]", and
         * any string other than cachedCookieString is decoded from JSON.
         */
        override fun getValue(thisRef: Any, property: KProperty<*>): List<String> {
            val currentCookieString = runBlocking {
                preferenceStorage.getCookies() ?: "[]"
            }
            if (currentCookieString == cachedCookieString) {
                return cachedCookies
            }
            cachedCookies = Json.decodeFromString(ListSerializer(String.serializer()), currentCookieString)
            return cachedCookies
        }

        /**
         * Caches the list, then encodes it as a JSON string array and blocks until storage has
         * taken it.
         */
        override fun setValue(thisRef: Any, property: KProperty<*>, value: List<String>) {
            cachedCookies = value
            val cookies: String = Json.encodeToString(ListSerializer(String.serializer()), value)
            runBlocking {
                preferenceStorage.setCookies(cookies)
            }
        }
    }
}
