// Stand-in for androidx.lifecycle's SavedStateHandlesProvider: performRestore() moves the restored state into restoredState once.
package androidx.lifecycle;

import android.os.Bundle;

public class SavedStateHandlesProvider {
    private Bundle restored;
    public Bundle restoredState;

    public SavedStateHandlesProvider(Bundle restored) {
        this.restored = restored;
    }

    public void performRestore() {
        if (restored != null) {
            restoredState = restored;
            restored = null;
        }
    }
}
