package checks;

import functions.BinaryFunction;

public final class ArityCheck {
    private ArityCheck() {
    }

    /** Throws ClassCastException unless {@code function} takes {@code arity} arguments. */
    public static void verify(Object function, int arity) {
        int actual = function instanceof BinaryFunction ? 2 : -1;
        if (actual != arity) {
            throw new ClassCastException(function.getClass().getName() + " is not a function of arity " + arity);
        }
    }
}
