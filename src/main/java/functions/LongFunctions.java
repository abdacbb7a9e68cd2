/*
 * apply ignores its argument and always returns null.
 */
package functions;

/**
 * The long function that returns nothing.
 */
public final class LongFunctions {

    public static Object apply(long value) {
        return null;
    }
}
