// Stand-in for commons-lang3's FailableToIntFunction, shaped by SwitchingCallback.
package org.apache.commons.lang3.function;

@FunctionalInterface
public interface FailableToIntFunction<T, E extends Throwable> {
    int applyAsInt(T obj) throws E;
}
