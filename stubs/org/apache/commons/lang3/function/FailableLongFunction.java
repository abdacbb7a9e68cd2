// Stand-in for commons-lang3's FailableLongFunction, shaped by SwitchingCallback.
package org.apache.commons.lang3.function;

@FunctionalInterface
public interface FailableLongFunction<R, E extends Throwable> {
    R apply(long value) throws E;
}
