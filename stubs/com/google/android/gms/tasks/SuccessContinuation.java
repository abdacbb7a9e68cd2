// Stand-in for Play services' SuccessContinuation.
package com.google.android.gms.tasks;

public interface SuccessContinuation<R, C> {
    /**
     * No throws clause here; Play services' then throws Exception.
     */
    Task<C> then(R result);
}
