/*
 * Receives a CookieSnapshot together with a raw, untyped ArrayList.
 */
package cookies;

import java.util.ArrayList;

public interface SnapshotListener {
    void handleList(CookieSnapshot cookieSnapshot, ArrayList arrayList);
}
