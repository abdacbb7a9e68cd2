// Stand-in for Firebase's ExecutorsRegistrar: its three lazy executors.
package com.google.firebase.concurrent;

import com.google.firebase.components.Lazy;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public class ExecutorsRegistrar {
    /**
     * All three are bare single-thread schedulers with default threads, while Firebase's registrar
     * builds most of its executors over named multi-thread pools.
     */
    public static final Lazy<ScheduledExecutorService> aux = new Lazy<>(Executors::newSingleThreadScheduledExecutor);
    public static final Lazy<ScheduledExecutorService> ahx = new Lazy<>(Executors::newSingleThreadScheduledExecutor);
    public static final Lazy<ScheduledExecutorService> Ahx = new Lazy<>(Executors::newSingleThreadScheduledExecutor);
}
