/*
 * Holds a four-thread pool built with NamedThreadFactory, a lock object, and a volatile main
 * Handler field whose writes are visible across threads.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackgroundExecutor extends BaseHolder {
    public volatile Handler mainHandler;
    public final Object lock;
    public final ExecutorService executor;

    public BackgroundExecutor() {
            super(0);
            this.lock = new Object();
            this.executor = Executors.newFixedThreadPool(4, new NamedThreadFactory());
    }
}
