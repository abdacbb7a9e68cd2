/*
 * andThen returns one IO consumer that feeds each value to first, then to after. If first throws,
 * after never runs.
 */
package consumers;

import org.apache.commons.io.function.IOConsumer;

/**
 * Chains two IO consumers: the first, then the other.
 */
public final class ConsumerChains {

    public static <T> IOConsumer<T> andThen(IOConsumer<T> first, IOConsumer<? super T> after) {
        return obj -> {
            first.accept(obj);
            after.accept(obj);
        };
    }
}
