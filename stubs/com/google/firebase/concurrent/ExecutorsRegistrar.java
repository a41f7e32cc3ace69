// Stand-in for the vendor's shared executor pools: each holder makes its scheduled pool on first use.
package com.google.firebase.concurrent;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Each holder builds one daemon-thread scheduled pool of fixed size on first get, then reuses it.
 */
public class ExecutorsRegistrar {
    public static final Lazy a = new Lazy(4);
    public static final Lazy b = new Lazy(2);
    public static final Lazy c = new Lazy(1);

    public static final class Lazy {
        private final int threads;
        private ScheduledExecutorService pool;

        Lazy(int threads) {
            this.threads = threads;
        }

        public synchronized ScheduledExecutorService get() {
            if (pool == null) {
                pool = Executors.newScheduledThreadPool(threads, r -> {
                    Thread t = new Thread(r);
                    t.setDaemon(true);
                    return t;
                });
            }
            return pool;
        }
    }
}
