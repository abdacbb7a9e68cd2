// Stand-in for commons-lang3's FailableLongConsumer, shaped by SwitchingCallback.
package org.apache.commons.lang3.function;

@FunctionalInterface
public interface FailableLongConsumer<E extends Throwable> {
    void accept(long value) throws E;

    default FailableLongConsumer<E> andThen(FailableLongConsumer<E> after) {
        // A null after fails only when the composite runs, while commons-lang3 throws
        // NullPointerException as soon as andThen is called.
        return value -> {
            accept(value);
            after.accept(value);
        };
    }
}
