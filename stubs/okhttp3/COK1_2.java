// Stand-in for okhttp's client: keeps the builder's interceptor.
package okhttp3;

public class COK1_2 {
    public final Object coJ;

    public COK1_2(cOB1_2 builder) {
        coJ = builder.coJ;
    }
}
