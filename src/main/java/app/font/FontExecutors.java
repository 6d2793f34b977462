package app.font;

import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import app.util.ResultListener;

final class FontExecutors {

    private FontExecutors() {
    }

    /**
     * One thread at most, named name, running at the given process priority; it ends after
     * keepAliveMillis without work and is started again for the next task.
     */
    static ThreadPoolExecutor createExecutor(final String name, final int priority, final int keepAliveMillis) {
        final ThreadFactory threadFactory = new ThreadFactory() {
            @Override
            public Thread newThread(final Runnable runnable) {
                return new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Process.setThreadPriority(priority);
                        runnable.run();
                    }
                }, name);
            }
        };
        final ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, keepAliveMillis, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(), threadFactory);
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }

    /**
     * The handler of the calling thread's looper, or of the main looper when the thread has none.
     */
    static Handler callerHandler() {
        final Looper looper = Looper.myLooper();
        return new Handler(looper != null ? looper : Looper.getMainLooper());
    }

    /**
     * Runs the callable on the executor and hands its result (null if it threw) to the listener on
     * the calling thread's handler.
     */
    static void execute(final Executor executor, final Callable<?> callable, final ResultListener listener) {
        final Handler handler = callerHandler();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Object value;
                try {
                    value = callable.call();
                }
                catch (Exception ex) {
                    value = null;
                }
                final Object result = value;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onResult(result);
                    }
                });
            }
        });
    }

    /**
     * Runs the callable on the executor and waits up to timeoutMillis for its result. Running out
     * of time throws an InterruptedException too.
     */
    static <T> T submitAndWait(final ExecutorService executor, final Callable<T> callable, final int timeoutMillis) throws InterruptedException {
        final Future<T> future = executor.submit(callable);
        try {
            return future.get(timeoutMillis, TimeUnit.MILLISECONDS);
        }
        catch (ExecutionException ex) {
            throw new RuntimeException(ex);
        }
        catch (TimeoutException ex) {
            throw new InterruptedException("timeout");
        }
    }
}
