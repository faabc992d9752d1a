/*
 * Checks that UrlParams.appendParams and removeParam edit a URL's query string: the separator they
 * choose, how they treat duplicate keys and fragments, and what they leave when no parameter
 * remains.
 */
package app.core

import org.junit.Assert.assertEquals
import org.junit.Test

class UrlParamsTest {
    @Test
    fun appendParamsAddsTheFirstParameterToTheOriginalString() {
        assertEquals("https://x.example/a?k=v", UrlParams.appendParams("https://x.example/a", mapOf("k" to "v")))
    }

    @Test
    fun appendParamsKeepsAnExistingKeyAndDropsTheFragment() {
        // The key that is already in the URL keeps "old", and the fragment "#top" disappears from
        // the result.
        assertEquals(
                "https://x.example/a?k=old&n=1",
                UrlParams.appendParams("https://x.example/a?k=old#top", mapOf("k" to "new", "n" to "1"))
        )
    }

    @Test
    fun appendParamsPutsTheFirstParameterBeforeAFragmentAndKeepsAnEqualsSignInAValue() {
        assertEquals("https://x.example/a?k=v", UrlParams.appendParams("https://x.example/a#top", mapOf("k" to "v")))
        // The existing value "a=b" keeps its inner '=', so the query is split on '&' and then only
        // on the first '='.
        assertEquals("https://x.example/a?t=a=b&k=v", UrlParams.appendParams("https://x.example/a?t=a=b", mapOf("k" to "v")))
    }

    @Test
    fun removeParamDropsTheKeysAndTheQuestionMarkWhenNoneStay() {
        assertEquals("https://x.example/a?b=2", UrlParams.removeParam("https://x.example/a?a=1&b=2", listOf("a")))
        assertEquals("https://x.example/a", UrlParams.removeParam("https://x.example/a?a=1", listOf("a")))
        // A URL with no query comes back unchanged when a key is removed from it.
        assertEquals("https://x.example/a", UrlParams.removeParam("https://x.example/a", listOf("a")))
    }
}
