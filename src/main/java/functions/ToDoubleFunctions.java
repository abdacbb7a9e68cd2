/*
 * The argument is ignored, null included; the result is always 0.0.
 */
package functions;

/**
 * The to-double function that gives 0.
 */
public final class ToDoubleFunctions {

    public static double applyAsDouble(Object obj) {
        return 0;
    }
}
