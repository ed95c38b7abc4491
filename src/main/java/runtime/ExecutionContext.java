package runtime;

/** The context a step runs in; steps only carry it. */
public interface ExecutionContext {
}
