// Stand-in for commons-lang3's FailableLongPredicate, shaped by SwitchingCallback.
package org.apache.commons.lang3.function;

@FunctionalInterface
public interface FailableLongPredicate<E extends Throwable> {
    boolean test(long value) throws E;

    default FailableLongPredicate<E> and(FailableLongPredicate<E> other) {
        // A null other fails only when the composite is tested, while commons-lang3 throws
        // NullPointerException as soon as and or or is called.
        return value -> test(value) && other.test(value);
    }

    default FailableLongPredicate<E> or(FailableLongPredicate<E> other) {
        return value -> test(value) || other.test(value);
    }

    default FailableLongPredicate<E> negate_2() {
        return value -> !test(value);
    }
}
