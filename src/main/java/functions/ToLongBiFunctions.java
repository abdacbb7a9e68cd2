/*
 * Both arguments are ignored, null included; the result is always 0L.
 */
package functions;

/**
 * The to-long function of two objects that gives 0.
 */
public final class ToLongBiFunctions {

    public static long applyAsLong(Object obj, Object other) {
        return 0;
    }
}
