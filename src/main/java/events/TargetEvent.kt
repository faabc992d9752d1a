/*
 * Event that carries a single EventTarget and defines no other state.
 */
package events

class TargetEvent(val target: EventTarget) : Event
