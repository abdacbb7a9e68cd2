// Stand-in for androidx.lifecycle's SavedStateHandlesVM: the handles by key.
package androidx.lifecycle;

import java.util.LinkedHashMap;
import java.util.Map;

public class SavedStateHandlesVM {
    public final Map<String, SavedStateHandle> handles = new LinkedHashMap<>();
}
