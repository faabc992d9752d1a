/*
 * Event that carries a ScrollProvider as its only payload.
 */
package events

class ScrollEvent(val provider: ScrollProvider) : Event
