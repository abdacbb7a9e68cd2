/*
 * Both arguments are ignored, null included; the result is always 0.
 */
package functions;

/**
 * The to-int function of two objects that gives 0.
 */
public final class ToIntBiFunctions {

    public static int applyAsInt(Object obj, Object other) {
        return 0;
    }
}
