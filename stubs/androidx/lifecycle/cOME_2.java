// Stand-in for androidx.lifecycle's SavedStateHandlesProvider: Ahx() moves the restored state into ahx once.
package androidx.lifecycle;

import android.os.Bundle;

public class cOME_2 {
    private Bundle restored;
    public Bundle ahx;

    public cOME_2(Bundle restored) {
        this.restored = restored;
    }

    public void Ahx() {
        if (restored != null) {
            ahx = restored;
            restored = null;
        }
    }
}
