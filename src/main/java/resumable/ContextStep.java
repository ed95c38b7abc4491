package resumable;

import runtime.Completion;
import runtime.ExecutionContext;

/** A step that carries the context it runs in. */
public abstract class ContextStep extends RestrictedStep {
    public final ExecutionContext context;

    public ContextStep(Completion completion, ExecutionContext context) {
        super(completion);
        this.context = context;
    }
}
