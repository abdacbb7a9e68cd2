// Stand-in for commons-lang3's FailableToDoubleBiFunction, shaped by SwitchingCallback.
package org.apache.commons.lang3.function;

@FunctionalInterface
public interface FailableToDoubleBiFunction<T, U, E extends Throwable> {
    double applyAsDouble(T obj, U other) throws E;
}
