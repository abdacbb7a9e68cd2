/*
 * accept does nothing. andThen chains two failable long consumers, first and then after, so a
 * throw from first skips after and propagates.
 */
package functions;

import org.apache.commons.lang3.function.FailableLongConsumer;

/**
 * The long consumer that does nothing, and the chain of two.
 */
public final class LongConsumers {

    public static void accept(long value) {
    }

    public static <E extends Throwable> FailableLongConsumer<E> andThen(FailableLongConsumer<E> first, FailableLongConsumer<E> after) {
        return value -> {
            first.accept(value);
            after.accept(value);
        };
    }
}
