// Stand-in for commons-lang3's FailableToDoubleFunction, shaped by SwitchingCallback.
package org.apache.commons.lang3.function;

@FunctionalInterface
public interface FailableToDoubleFunction<T, E extends Throwable> {
    double applyAsDouble(T obj) throws E;
}
