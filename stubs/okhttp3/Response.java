// Stand-in for okhttp's response: the code and the body.
package okhttp3;

public class Response {
    public final int code;
    public final ResponseBody body;

    public Response(int code, ResponseBody body) {
        this.code = code;
        this.body = body;
    }
}
