// Stand-in for androidx.lifecycle's SavedStateHandle: its values by key.
package androidx.lifecycle;

import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

public class SavedStateHandle {
    public final Map<String, Object> values;

    public SavedStateHandle(Map<String, Object> values) {
        this.values = values;
    }

    // the defaults, then the restored values over them
    public static SavedStateHandle createHandle(Bundle restoredState, Bundle defaultState) {
        Map<String, Object> values = new LinkedHashMap<>();
        // androidx ignores the defaults when restored state exists and reads that state's key and
        // value lists instead; this stub merges both bundles.
        for (Bundle bundle : new Bundle[] {defaultState, restoredState}) {
            if (bundle != null) {
                for (String key : bundle.keySet()) {
                    values.put(key, bundle.get(key));
                }
            }
        }
        return new SavedStateHandle(values);
    }
}
