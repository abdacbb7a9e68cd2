/*
 * test is always false and testDefault always true. and, or and negate build failable predicates
 * from others. and and or short-circuit: and skips other once first is false, and or skips it once
 * first is true. So other's side effects or exceptions happen only when its answer matters.
 */
package functions;

import org.apache.commons.lang3.function.FailableLongPredicate;

/**
 * The FALSE and TRUE long predicates, and their combinations.
 */
public final class LongPredicates {

    public static boolean test(long value) {
        return false;
    }

    public static boolean testDefault(long value) {
        return true;
    }

    public static <E extends Throwable> FailableLongPredicate<E> and(FailableLongPredicate<E> first, FailableLongPredicate<E> other) {
        return value -> first.test(value) && other.test(value);
    }

    public static <E extends Throwable> FailableLongPredicate<E> or(FailableLongPredicate<E> first, FailableLongPredicate<E> other) {
        return value -> first.test(value) || other.test(value);
    }

    public static <E extends Throwable> FailableLongPredicate<E> negate(FailableLongPredicate<E> predicate) {
        return value -> !predicate.test(value);
    }
}
