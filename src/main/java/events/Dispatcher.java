/*
 * Declares one call that hands an Event to an EventSink.
 */
package events;

public interface Dispatcher {
    void dispatch(EventSink eventSink, Event event);
}
