package actionpoint

/** The monthly action-point summary the campaign tab shows. */
typealias ActionPoint = app.actionpoint.model.ActionPoint

/** One row of the action-point history. */
typealias ActionPointItem = app.actionpoint.model.ActionPointEvent
