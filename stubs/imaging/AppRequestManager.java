// Stand-in for the request manager that Glide generates in an app: it keeps its context.
package imaging;

import android.content.Context;

public class AppRequestManager {
    public final Context context;

    public AppRequestManager(Context context) {
        this.context = context;
    }
}
