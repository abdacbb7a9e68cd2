// Stand-in for Play services' task Continuation.
package com.google.android.gms.tasks;

public interface Continuation<R, C> {
    /**
     * No throws clause here; Play services' then throws Exception.
     */
    C then(Task<R> task);
}
