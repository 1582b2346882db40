package priority;

/** Stand-in for Google DataTransport's Priority. */
public enum EventPriority {
    DEFAULT, VERY_LOW, HIGHEST
}
