package clock

/** The old pickup screen's name for the app's clock. */
typealias Clock = app.core.Clock
