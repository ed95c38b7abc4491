package functions;

/** A function of two arguments. */
public interface BinaryFunction<A, B, R> {
    R call(A a, B b);
}
