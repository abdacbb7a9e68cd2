// Stand-in for commons-lang3's FailableObjIntConsumer, shaped by SwitchingCallback.
package org.apache.commons.lang3.function;

@FunctionalInterface
public interface FailableObjIntConsumer<T, E extends Throwable> {
    void accept(T obj, int value) throws E;
}
