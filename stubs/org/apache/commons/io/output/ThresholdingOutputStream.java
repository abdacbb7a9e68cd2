// Stand-in for commons-io's ThresholdingOutputStream: only the stream that SwitchingCallback closes.
package org.apache.commons.io.output;

import java.io.FilterOutputStream;
import java.io.OutputStream;

public class ThresholdingOutputStream extends FilterOutputStream {
    public ThresholdingOutputStream(OutputStream out) {
        super(out);
    }
}
