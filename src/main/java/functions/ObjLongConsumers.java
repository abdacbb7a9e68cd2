/*
 * The object and the long are ignored, so the call does nothing.
 */
package functions;

/**
 * The consumer of an object and a long that does nothing.
 */
public final class ObjLongConsumers {

    public static void accept(Object obj, long value) {
    }
}
