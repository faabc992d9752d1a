package app.core

/**
 * Marker for everything sent through [EventDispatcher].
 */
interface Action
