package resumable;

import runtime.Completion;
import runtime.Failure;

/** A step with no context of its own: resuming runs {@link #invokeStep} and passes its outcome on. */
public abstract class RestrictedStep implements Completion {
    public final Completion completion;

    public RestrictedStep(Completion completion) {
        this.completion = completion;
    }

    protected abstract Object invokeStep(Object result);

    @Override
    public void resumeWith(Object result) {
        Object outcome;
        try {
            outcome = invokeStep(result);
        } catch (Throwable e) {
            outcome = new Failure(e);
        }
        if (outcome != SUSPENDED) {
            completion.resumeWith(outcome);
        }
    }
}
