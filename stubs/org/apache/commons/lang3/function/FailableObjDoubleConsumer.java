// Stand-in for commons-lang3's FailableObjDoubleConsumer, shaped by SwitchingCallback.
package org.apache.commons.lang3.function;

@FunctionalInterface
public interface FailableObjDoubleConsumer<T, E extends Throwable> {
    void accept(T obj, double value) throws E;
}
