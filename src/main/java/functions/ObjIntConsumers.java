/*
 * Both arguments are ignored; a call changes nothing.
 */
package functions;

/**
 * The consumer of an object and an int that does nothing.
 */
public final class ObjIntConsumers {

    public static void accept(Object obj, int value) {
    }
}
