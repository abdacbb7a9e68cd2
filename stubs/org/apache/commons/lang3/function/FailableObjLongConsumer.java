// Stand-in for commons-lang3's FailableObjLongConsumer, shaped by SwitchingCallback.
package org.apache.commons.lang3.function;

@FunctionalInterface
public interface FailableObjLongConsumer<T, E extends Throwable> {
    void accept(T obj, long value) throws E;
}
