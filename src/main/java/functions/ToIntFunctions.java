/*
 * The argument is ignored, null included; the result is always 0.
 */
package functions;

/**
 * The to-int function that gives 0.
 */
public final class ToIntFunctions {

    public static int applyAsInt(Object obj) {
        return 0;
    }
}
