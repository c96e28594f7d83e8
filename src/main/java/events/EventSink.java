package events;

/** Marks a receiver of events; nothing reads a member of it. */
public interface EventSink {
}
