/*
 * One static, mutable list of id strings shared by every caller.
 */
package store;

import java.util.ArrayList;

public class IdStore {
    public static final ArrayList<String> ids = new ArrayList<>();
}
