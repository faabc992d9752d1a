package time

/** The old pickup view model's name for the app's clock. */
typealias Clock = app.core.Clock
