package stores

import htmlcontent.ContentStore
import app.container.StoreContainer

/**
 * A static provide for the HTML content store, taken from the module's provideHtmlContentStore
 * accessor.
 */
object HtmlContentStoreProvider {
    @JvmStatic
    fun provide(module: StoreAccessors, storeContainer: StoreContainer): ContentStore =
        module.provideHtmlContentStore(storeContainer)
}
