/*
 * Both arguments are ignored, null included; the result is always 0.0.
 */
package functions;

/**
 * The to-double function of two objects that gives 0.
 */
public final class ToDoubleBiFunctions {

    public static double applyAsDouble(Object obj, Object other) {
        return 0;
    }
}
