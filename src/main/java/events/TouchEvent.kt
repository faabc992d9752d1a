/*
 * Event wrapping a TouchSource; the class holds nothing else.
 */
package events

class TouchEvent(val source: TouchSource) : Event
