// Stand-in for commons-lang3's FailableToLongFunction, shaped by SwitchingCallback.
package org.apache.commons.lang3.function;

@FunctionalInterface
public interface FailableToLongFunction<T, E extends Throwable> {
    long applyAsLong(T obj) throws E;
}
