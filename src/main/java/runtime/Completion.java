package runtime;

/** Receives the outcome of a step: its value, or a {@link Failure}. */
public interface Completion {
    /** Returned by a step that will resume its completion later instead of now. */
    Object SUSPENDED = new Object();

    void resumeWith(Object result);
}
