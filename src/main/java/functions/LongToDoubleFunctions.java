/*
 * The argument is ignored, so every long maps to 0.0.
 */
package functions;

/**
 * The long-to-double function that gives 0.
 */
public final class LongToDoubleFunctions {

    public static double applyAsDouble(long value) {
        return 0;
    }
}
