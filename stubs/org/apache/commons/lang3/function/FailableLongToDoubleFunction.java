// Stand-in for commons-lang3's FailableLongToDoubleFunction, shaped by SwitchingCallback.
package org.apache.commons.lang3.function;

@FunctionalInterface
public interface FailableLongToDoubleFunction<E extends Throwable> {
    double applyAsDouble(long value) throws E;
}
