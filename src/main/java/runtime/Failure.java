package runtime;

/** A failed outcome, holding the exception that ended the step. */
public final class Failure {
    public final Throwable exception;

    public Failure(Throwable exception) {
        this.exception = exception;
    }

    /** Throws the exception of a failed result; any other result passes. */
    public static void throwOnFailure(Object result) throws Throwable {
        if (result instanceof Failure) {
            throw ((Failure) result).exception;
        }
    }
}
