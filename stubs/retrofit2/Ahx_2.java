// Stand-in for a CreationExtras key; nJF is the view-model key.
package retrofit2;

public class Ahx_2 {
    public static final Ahx_2 nJF = new Ahx_2();
}
