package app.launch

/** The navigators' name for the splash screen's navigator. */
typealias LoginContentsNavigation = routing.Navigator
