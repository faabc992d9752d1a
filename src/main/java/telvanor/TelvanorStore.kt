package telvanor

/** The old pickup view model's name for the webinar store. */
typealias TelvanorStore = app.telvanor.TelvanorStore

/** The sessions, as the store lists them. */
fun TelvanorStore.liveItems() = items
