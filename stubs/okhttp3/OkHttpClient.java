// Stand-in for okhttp's client and its builder: the client keeps the builder's interceptor.
package okhttp3;

public class OkHttpClient {
    public final Object interceptor;

    public OkHttpClient(Builder builder) {
        interceptor = builder.interceptor;
    }

    public static class Builder {
        /**
         * One interceptor here, while okhttp's builder keeps lists of interceptors and network
         * interceptors.
         */
        public Object interceptor;
    }
}
