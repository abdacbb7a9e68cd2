// Stand-in for Play services' Task: a completed task and its result.
package com.google.android.gms.tasks;

public class Task<T> {
    private final T result;

    Task(T result) {
        this.result = result;
    }

    /**
     * Always returns the result; Play services' getResult throws for unfinished or failed tasks.
     */
    public T getResult() {
        return result;
    }
}
