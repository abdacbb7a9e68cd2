// Stand-in for androidx.lifecycle's SavedStateHandle: its values by key.
package androidx.lifecycle;

import java.util.Map;

public class coMY_2 {
    public static final Object YJN = new Object();
    public final Map<String, Object> values;

    public coMY_2(Map<String, Object> values) {
        this.values = values;
    }
}
