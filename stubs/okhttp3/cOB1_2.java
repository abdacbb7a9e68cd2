// Stand-in for okhttp's client builder: coJ is the interceptor.
package okhttp3;

public class cOB1_2 {
    public Object coJ;
}
