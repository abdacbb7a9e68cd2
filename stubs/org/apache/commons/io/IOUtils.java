// Stand-in for commons-io's IOUtils: the quiet close that SwitchingCallback calls as aux.
package org.apache.commons.io;

import java.io.Closeable;
import java.io.IOException;

public class IOUtils {
    public static void aux(Closeable closeable) {
        try {
            closeable.close();
        } catch (IOException ignored) {
            // a failed close is ignored
        }
    }
}
