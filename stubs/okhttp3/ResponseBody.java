// Stand-in for okhttp's response body: byteStream() is the body's stream.
package okhttp3;

import java.io.InputStream;

public class ResponseBody {
    private final InputStream stream;

    public ResponseBody(InputStream stream) {
        this.stream = stream;
    }

    public InputStream byteStream() {
        return stream;
    }
}
