// Stand-in for androidx.lifecycle's SavedStateHandlesVM: the handles by key.
package androidx.lifecycle;

import java.util.LinkedHashMap;
import java.util.Map;

public class COMJgt7_2 {
    public final Map<String, coMY_2> YhZ = new LinkedHashMap<>();
}
