// Stand-in for commons-lang3's FailableToIntBiFunction, shaped by SwitchingCallback.
package org.apache.commons.lang3.function;

@FunctionalInterface
public interface FailableToIntBiFunction<T, U, E extends Throwable> {
    int applyAsInt(T obj, U other) throws E;
}
