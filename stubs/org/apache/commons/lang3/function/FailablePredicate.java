// Stand-in for commons-lang3's FailablePredicate, shaped by SwitchingCallback.
package org.apache.commons.lang3.function;

@FunctionalInterface
public interface FailablePredicate<T, E extends Throwable> {
    boolean test(T obj) throws E;

    default FailablePredicate<T, E> and(FailablePredicate<? super T, E> other) {
        // A null other fails only when the composite is tested, while commons-lang3 throws
        // NullPointerException as soon as and or or is called.
        return obj -> test(obj) && other.test(obj);
    }

    default FailablePredicate<T, E> or(FailablePredicate<? super T, E> other) {
        return obj -> test(obj) || other.test(obj);
    }

    default FailablePredicate<T, E> negate() {
        return obj -> !test(obj);
    }
}
