package content

/** The old pickup view model's name for the contents' action creator. */
typealias ContentActionCreator = domain.content.ContentActionCreator

/** Fetches every list again. */
fun ContentActionCreator.reload() = loadAllContents()
