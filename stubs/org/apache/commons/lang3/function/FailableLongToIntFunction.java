// Stand-in for commons-lang3's FailableLongToIntFunction, shaped by SwitchingCallback.
package org.apache.commons.lang3.function;

@FunctionalInterface
public interface FailableLongToIntFunction<E extends Throwable> {
    int applyAsInt(long value) throws E;
}
