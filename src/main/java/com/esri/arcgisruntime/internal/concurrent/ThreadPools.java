/*
 * Holds two shared fixed-size executors whose threads belong to named thread groups. Both pools
 * use unbounded queues and let idle core threads time out, so each can shrink to zero threads when
 * unused. The API pool checks the caller's thread-group name so that work submitted from one of
 * its own threads runs inline.
 */
package com.esri.arcgisruntime.internal.concurrent;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * API Thread pools.
 */
public final class ThreadPools {

  public static final int DEFAULT_POOL_SIZE = 50;
  public static final int API_POOL_SIZE = 50;

  private static final String DEFAULT_POOL_GROUP_NAME = "ARCGIS_DEFAULT_POOL";
  private static final String API_POOL_GROUP_NAME = "ARCGIS_API_POOL";

  private static final ThreadPoolExecutor DEFAULT_POOL;
  private static final ThreadPoolExecutor API_POOL;

  static {

    // create default pool
    DEFAULT_POOL =
        new ThreadPoolExecutor(DEFAULT_POOL_SIZE, DEFAULT_POOL_SIZE, 3, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
    // With core and maximum both 50 and an unbounded queue, the pool never grows past 50 threads,
    // and extra tasks wait in the queue; threads idle for 3 seconds exit.
    DEFAULT_POOL.allowCoreThreadTimeOut(true);
    DEFAULT_POOL.setThreadFactory(new DefaultPoolThreadFactory());

    // create API pool
    API_POOL =
        new ThreadPoolExecutor(API_POOL_SIZE, API_POOL_SIZE, 100, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>()) {

          @Override
          public void execute(Runnable command) {

            // The command is queued first; when the caller is itself an API pool thread and the
            // command can still be taken back out, it runs right here instead of waiting for a
            // free pool thread. If a worker already took it, remove fails and it runs on the pool
            // as usual.
            super.execute(command);

            // check to see if we are already on the API pool
            Thread currentThread = Thread.currentThread();
            ThreadGroup currentThreadGroup = currentThread.getThreadGroup();

            if (API_POOL_GROUP_NAME.equals(currentThreadGroup.getName())) {

              boolean hasBeenRemoved;
              if (hasBeenRemoved = remove(command)) {

                // invoke directly since we're already on the API pool
                command.run();
              }
            }
          }
        };
    // API threads idle for 100 milliseconds exit, so the pool shrinks quickly between bursts.
    API_POOL.allowCoreThreadTimeOut(true);
    API_POOL.setThreadFactory(new ApiPoolThreadFactory());
  }

  public static ExecutorService getDefaultExecutorService() {

    return DEFAULT_POOL;
  }

  public static ExecutorService getApiExecutorService() {

    return API_POOL;
  }

  private static final class DefaultPoolThreadFactory implements ThreadFactory {

    private static final ThreadGroup DEFAULT_POOL_GROUP;

    static {

      DEFAULT_POOL_GROUP = new ThreadGroup(DEFAULT_POOL_GROUP_NAME);
    }

    @Override
    public final Thread newThread(Runnable runnable) {

      return new Thread(DEFAULT_POOL_GROUP, runnable);
    }
  }

  private static final class ApiPoolThreadFactory implements ThreadFactory {

    private static final ThreadGroup API_POOL_GROUP;

    static {

      // Every API pool thread joins this group, and its name is what execute() tests to spot
      // submissions from the pool's own threads.
      API_POOL_GROUP = new ThreadGroup(API_POOL_GROUP_NAME);
    }

    @Override
    public final Thread newThread(Runnable runnable) {

      return new Thread(API_POOL_GROUP, runnable);
    }
  }
}
