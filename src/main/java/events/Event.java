package events;

/**
 * An event that a Dispatcher hands to an EventSink.
 */
public class Event {
}
