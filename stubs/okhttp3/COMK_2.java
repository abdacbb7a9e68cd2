// Stand-in for okhttp's response: the code and nJF, the body.
package okhttp3;

import java.io.InputStream;

public class COMK_2 {
    public final int code;
    public final Body nJF;

    public COMK_2(int code, Body body) {
        this.code = code;
        this.nJF = body;
    }

    public static class Body {
        private final InputStream stream;

        public Body(InputStream stream) {
            this.stream = stream;
        }

        public InputStream COR() {
            return stream;
        }
    }
}
