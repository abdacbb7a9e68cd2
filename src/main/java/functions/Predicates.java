/*
 * test always answers false and testDefault always answers true, whatever the object, null
 * included. and, or and negate combine failable predicates. The combinators short-circuit, so
 * other is never tested when first alone decides the answer, and its exceptions then never
 * surface.
 */
package functions;

import org.apache.commons.lang3.function.FailablePredicate;

/**
 * The FALSE and TRUE predicates, and their combinations.
 */
public final class Predicates {

    public static boolean test(Object obj) {
        return false;
    }

    public static boolean testDefault(Object obj) {
        return true;
    }

    public static <T, E extends Throwable> FailablePredicate<T, E> and(FailablePredicate<T, E> first, FailablePredicate<? super T, E> other) {
        return obj -> first.test(obj) && other.test(obj);
    }

    public static <T, E extends Throwable> FailablePredicate<T, E> or(FailablePredicate<T, E> first, FailablePredicate<? super T, E> other) {
        return obj -> first.test(obj) || other.test(obj);
    }

    public static <T, E extends Throwable> FailablePredicate<T, E> negate(FailablePredicate<T, E> predicate) {
        return obj -> !predicate.test(obj);
    }
}
