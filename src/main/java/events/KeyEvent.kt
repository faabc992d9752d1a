/*
 * Event that carries an EventTarget as its only payload.
 */
package events

class KeyEvent(val target: EventTarget) : Event
