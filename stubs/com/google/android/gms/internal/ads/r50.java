// Stand-in for Google Mobile Ads' executors: a and b are its two background executors (daemon threads).
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class r50 {
    public static final ExecutorService a = Executors.newCachedThreadPool(r50::daemon);
    public static final Executor b = Executors.newSingleThreadExecutor(r50::daemon);

    private r50() {
    }

    private static Thread daemon(final Runnable runnable) {
        final Thread thread = new Thread(runnable, "Ads");
        thread.setDaemon(true);
        return thread;
    }
}
