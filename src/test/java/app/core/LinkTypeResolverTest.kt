/*
 * Checks how LinkTypeResolver.resolveLinkType sorts URLs into download, external app, external
 * browser and in-app links.
 */
package app.core

import app.core.LinkTypeResolver.LinkType
import org.junit.Assert.assertEquals
import org.junit.Test

class LinkTypeResolverTest {
    private fun type(url: String) = LinkTypeResolver.resolveLinkType(url)

    @Test
    fun downloadsAreRecognisedBeforeTheScheme() {
        assertEquals(LinkType.DOWNLOAD, type("https://x.example/doc.pdf"))
        assertEquals(LinkType.DOWNLOAD, type("https://x.example/a?operation=retrieveAttachment"))
        // A mailto address that ends in ".pdf" still resolves to EXTERNAL_APP, so the download
        // rule does not catch it.
        assertEquals(LinkType.EXTERNAL_APP, type("mailto:someone@x.example.pdf"))
    }

    @Test
    fun httpLinksOpenInAppUnlessMarkedForTheBrowser() {
        assertEquals(LinkType.OTHER, type("https://x.example/page"))
        assertEquals(LinkType.EXTERNAL_BROWSER, type("https://x.example/page?externalApp=true"))
        assertEquals(LinkType.EXTERNAL_APP, type("tel:0123"))
    }

    @Test
    fun unparsableUrlsFallBackOnTheirPrefix() {
        // The space makes this URL unparsable, yet its https prefix still gives EXTERNAL_BROWSER
        // rather than the OTHER that a parsable page gets.
        assertEquals(LinkType.EXTERNAL_BROWSER, type("https://x.example/a b"))
        assertEquals(LinkType.EXTERNAL_APP, type("app:a b"))
    }
}
