package app.events.model;

/**
 * Posted when the screens should reload their data.
 */
public class MessageEvent {
}
