// Stand-in for commons-io's IOConsumer, shaped by SwitchingCallback.
package org.apache.commons.io.function;

import java.io.IOException;

@FunctionalInterface
public interface IOConsumer<T> {
    void accept(T t) throws IOException;

    default IOConsumer<T> andThen(IOConsumer<? super T> after) {
        return t -> {
            accept(t);
            after.accept(t);
        };
    }
}
