/*
 * accept ignores both arguments, so calling it has no effect.
 */
package functions;

/**
 * The consumer of an object and a double that does nothing.
 */
public final class ObjDoubleConsumers {

    public static void accept(Object obj, double value) {
    }
}
