package events;

import java.util.ArrayDeque;
import java.util.function.Consumer;

/**
 * Takes events for a consumer: handle hands one on at once, accept holds it until flush, forward
 * hands it on after those held, and reset drops those held.
 */
public class EventSink {
    public final Consumer<Event> consumer;
    private final ArrayDeque<Event> pending = new ArrayDeque<>();

    public EventSink(Consumer<Event> consumer) {
        this.consumer = consumer;
    }

    public void handle(Event event) {
        consumer.accept(event);
    }

    public void accept(Event event) {
        pending.add(event);
    }

    public void forward(Event event) {
        flush();
        consumer.accept(event);
    }

    public void flush() {
        while (!pending.isEmpty()) {
            consumer.accept(pending.poll());
        }
    }

    public void reset() {
        pending.clear();
    }
}
