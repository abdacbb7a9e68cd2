// Stand-in for androidx.lifecycle's ViewModelStoreOwner: the store is a map of models by key.
package androidx.lifecycle;

import java.util.Map;

public interface ViewModelStoreOwner {
    /**
     * A plain map here; androidx returns a ViewModelStore.
     */
    Map<String, Object> getViewModelStore();
}
