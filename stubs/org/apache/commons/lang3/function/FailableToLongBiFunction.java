// Stand-in for commons-lang3's FailableToLongBiFunction, shaped by SwitchingCallback.
package org.apache.commons.lang3.function;

@FunctionalInterface
public interface FailableToLongBiFunction<T, U, E extends Throwable> {
    long applyAsLong(T obj, U other) throws E;
}
