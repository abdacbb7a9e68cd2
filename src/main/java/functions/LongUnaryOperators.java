/*
 * applyAsLong is the identity and applyAsLongDefault the constant 0. compose and andThen chain two
 * failable operators in opposite orders: with operator x+1 and the other operator x*2, compose
 * gives (5*2)+1 = 11 and andThen gives (5+1)*2 = 12.
 */
package functions;

import org.apache.commons.lang3.function.FailableLongUnaryOperator;

/**
 * The identity and the 0 long operators, and their compositions.
 */
public final class LongUnaryOperators {

    public static long applyAsLong(long value) {
        return value;
    }

    public static long applyAsLongDefault(long value) {
        return 0;
    }

    // before runs first
    public static <E extends Throwable> FailableLongUnaryOperator<E> compose(FailableLongUnaryOperator<E> operator, FailableLongUnaryOperator<E> before) {
        return value -> operator.applyAsLong(before.applyAsLong(value));
    }

    // after runs last
    public static <E extends Throwable> FailableLongUnaryOperator<E> andThen(FailableLongUnaryOperator<E> operator, FailableLongUnaryOperator<E> after) {
        return value -> after.applyAsLong(operator.applyAsLong(value));
    }
}
