/*
 * The argument is ignored, null included; the result is always 0L.
 */
package functions;

/**
 * The to-long function that gives 0.
 */
public final class ToLongFunctions {

    public static long applyAsLong(Object obj) {
        return 0;
    }
}
