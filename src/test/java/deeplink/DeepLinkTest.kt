/*
 * Feeds URLs to UrlSchemeActionCreator and reads where ScreenTransitionStore wants to go. Both
 * share one EventDispatcher: handle parses a URL with DeepLinkParser and dispatches a destination,
 * the store exposes it, and TransitionActionCreator.complete clears it again. A fake ContentSource
 * supplies the item for a telvanor link, so no network is used.
 */
package deeplink

import app.core.EventDispatcher
import app.core.RepositoryResult
import app.telvanor.TelvanorItem
import app.transition.ScreenTransitionStore
import app.transition.TransitionActionCreator
import app.transition.TransitionDestination
import app.webinar.model.ScreenType
import domain.content.ContentSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.ZonedDateTime

@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {
    /**
     * The Unconfined dispatcher runs started coroutines at once on the calling thread until they
     * first suspend, so the destination reaches the store before it is read.
     */
    private val scope = CoroutineScope(Dispatchers.Unconfined)
    private val dispatcher = EventDispatcher()
    private val store = ScreenTransitionStore(dispatcher, scope)
    private val item = telvanorItem(id = 12, detailUrl = "https://x.example/detail/12")
    private val creator = UrlSchemeActionCreator(dispatcher, scope, FakeContentSource(item), DeepLinkParser())

    /**
     * Handles the URL, reads the current destination and then calls complete, so each call starts
     * again from no destination.
     */
    private fun destinationOf(url: String): TransitionDestination? {
        creator.handle(url)
        return runBlocking { store.destination.first() }.also { TransitionActionCreator(dispatcher, scope).complete() }
    }

    @Test
    fun eachUrlShapeReachesItsDestination() {
        assertEquals(TransitionDestination.Campaign, destinationOf("m3webinar://campaign"))
        assertEquals(TransitionDestination.Pickup, destinationOf("m3webinar://pickup"))
        assertEquals(TransitionDestination.Unreserved, destinationOf("m3webinar://unreserved"))
        assertEquals(TransitionDestination.Vod, destinationOf("m3webinar://vod"))
        assertEquals(TransitionDestination.ActionHistory, destinationOf("m3webinar://action/history/x"))
        assertEquals(TransitionDestination.HTMLContent("terms"), destinationOf("m3webinar://html/terms"))
        // An https URL becomes a Web destination with its query left in place.
        assertEquals(TransitionDestination.Web("https://x.example/a?b=1"), destinationOf("https://x.example/a?b=1"))
        // An unknown action path or a foreign scheme dispatches nothing, and the destination stays
        // null.
        assertNull(destinationOf("m3webinar://action/other"))
        assertNull(destinationOf("other://vod"))
    }

    @Test
    fun telvanorLinkOpensTheFetchedItemWithTheLinksQueryOnItsDetailUrl() {
        // The item is fetched by the path id 12, and the link's query is appended to its detail
        // URL; "from", which has no value, becomes "from=".
        assertEquals(
            TransitionDestination.Telvanor(item.copy(detailUrl = "https://x.example/detail/12?k=v&from=")),
            destinationOf("m3webinar://telvanor/12?k=v&from"),
        )
    }

    @Test
    fun aDestinationIsConsumedOnceAndTheSameLinkFiresAgain() = runBlocking {
        creator.handle("m3webinar://vod")
        assertEquals(TransitionDestination.Vod, store.destination.first())
        TransitionActionCreator(dispatcher, scope).complete()
        // After complete the destination is null, and handling the same link again sets it again.
        assertNull(store.destination.first())
        creator.handle("m3webinar://vod")
        assertEquals(TransitionDestination.Vod, store.destination.first())
    }

    /**
     * fetchItem returns the item only when the requested id matches it and null otherwise; the
     * other members return empty results.
     */
    private class FakeContentSource(private val item: TelvanorItem) : ContentSource {
        override suspend fun fetchItem(id: Int) =
            RepositoryResult<TelvanorItem?>(item.takeIf { it.itemId == id }, null)
        override suspend fun entryAll(type: ScreenType) = Unit
        override suspend fun fetchAllItems() = RepositoryResult<List<TelvanorItem>>(null, null)
        override suspend fun fetchAllContents() = RepositoryResult<ContentSource.AllContents>(null, null)
        override suspend fun entry(id: Int, type: ScreenType) = Unit
    }

    /**
     * Builds an unreserved item with the given id and detail URL, starting at a fixed Tokyo time
     * and lasting one hour.
     */
    private fun telvanorItem(id: Int, detailUrl: String): TelvanorItem {
        val time = ZonedDateTime.parse("2024-05-01T19:00+09:00[Asia/Tokyo]")
        return TelvanorItem(
            id, "title", "provider", TelvanorItem.ReserveStatus.UNRESERVED, false, 0, false, "", 0,
            detailUrl, time, time to time.plusHours(1), emptyList(), null, false, null,
            TelvanorItem.SeminarStatus.UNKNOWN, "", null, emptyList(), false, false, false, null, false,
        )
    }
}
