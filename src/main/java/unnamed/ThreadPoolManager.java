/*
 * Shares one ThreadPoolExecutor through the getInstance singleton. execute, submitTask and
 * submitWorker hand work to it, and drop it without notice when the executor is shut down or the
 * argument is null. restart replaces the executor after stopping running tasks, while shutdown,
 * awaitTermination and isTerminating act on the current executor.
 */
package unnamed;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.swing.SwingWorker;

public class ThreadPoolManager {

    private static final ThreadPoolManager INSTANCE = new ThreadPoolManager();
    private static final int KEEP_ALIVE_SECONDS = 60;
    private static final int MAX_POOL_SIZE = 1024;
    private static final int CORE_POOL_SIZE = 32;
    private static final int QUEUE_CAPACITY = 256;
    private ThreadPoolExecutor executor;

    public void execute(Thread runnable) {

        if (!this.executor.isShutdown() && runnable != null) {
            this.executor.execute(runnable);
        }
    }

    public void submitTask(Callable callable) {

        if (!this.executor.isShutdown() && callable != null) {
            this.executor.submit(callable);
        }
    }

    public void shutdown() {
        this.executor.shutdownNow();
    }

    /**
     * With 32 core threads and a 256-slot queue, tasks beyond 32 running ones wait in the queue.
     * Once the queue is full, extra threads up to 1024 start, and past that ThreadPoolExecutor's
     * default policy rejects the task with RejectedExecutionException. Idle non-core threads end
     * after 60 seconds.
     */
    private ThreadPoolManager() {
        this.executor = new ThreadPoolExecutor(
                CORE_POOL_SIZE,
                MAX_POOL_SIZE,
                KEEP_ALIVE_SECONDS,
                TimeUnit.SECONDS,
                new ArrayBlockingQueue(QUEUE_CAPACITY)
        );
    }

    public int getActiveCount() {
        return this.executor.getActiveCount();
    }

    public void restart() {
        // Nothing happens when no task is active, so an executor that was shut down with no
        // running tasks stays shut down.
        if (getActiveCount() > 0) {
            System.out.println("Shutting down " + this.executor.getActiveCount() + " threads");
            shutdown();
            try {
                if (!this.executor.awaitTermination(10, TimeUnit.SECONDS)) {
                    System.err.println(Messages2.decode(""));
                }
            } catch (InterruptedException e) {
                this.executor.shutdownNow();
                Thread.currentThread().interrupt();
            }

            this.executor = new ThreadPoolExecutor(
                    CORE_POOL_SIZE,
                    MAX_POOL_SIZE,
                    KEEP_ALIVE_SECONDS,
                    TimeUnit.SECONDS,
                    new ArrayBlockingQueue(QUEUE_CAPACITY)
            );
        }
    }

    public static ThreadPoolManager getInstance() {
        return INSTANCE;
    }

    public void awaitTermination() {
        try {
            this.executor.awaitTermination(5, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
        }
    }

    public void submitWorker(SwingWorker worker) {

        if (!this.executor.isShutdown() && worker != null) {
            this.executor.submit(worker);
        }
    }

    public boolean isTerminating() {
        return this.executor.isTerminating();
    }
}
