/*
 * The argument is ignored, so every long maps to 0.
 */
package functions;

/**
 * The long-to-int function that gives 0.
 */
public final class LongToIntFunctions {

    public static int applyAsInt(long value) {
        return 0;
    }
}
