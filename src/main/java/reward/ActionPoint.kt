package reward

/** The campaign tab's price row's name for a month's action-point summary. */
typealias ActionPoint = app.actionpoint.model.ActionPoint
