// Stand-in for the lifecycle factory of saved-state handles: the defaults, then the restored values over them.
package okhttp3;

import android.os.Bundle;

import androidx.lifecycle.coMY_2;

import java.util.LinkedHashMap;
import java.util.Map;

public class COH1_2 {
    public static coMY_2 COR(Bundle restored, Bundle defaults) {
        Map<String, Object> values = new LinkedHashMap<>();
        for (Bundle bundle : new Bundle[] {defaults, restored}) {
            if (bundle != null) {
                for (String key : bundle.keySet()) {
                    values.put(key, bundle.get(key));
                }
            }
        }
        return new coMY_2(values);
    }
}
