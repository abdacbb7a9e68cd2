// Stand-in for commons-lang3's FailableLongUnaryOperator, shaped by SwitchingCallback.
package org.apache.commons.lang3.function;

@FunctionalInterface
public interface FailableLongUnaryOperator<E extends Throwable> {
    long applyAsLong(long value) throws E;

    default FailableLongUnaryOperator<E> compose(FailableLongUnaryOperator<E> before) {
        // A null before or after fails only when the composite runs, while commons-lang3 throws
        // NullPointerException as soon as compose or andThen is called.
        return value -> applyAsLong(before.applyAsLong(value));
    }

    default FailableLongUnaryOperator<E> andThen(FailableLongUnaryOperator<E> after) {
        return value -> after.applyAsLong(applyAsLong(value));
    }
}
