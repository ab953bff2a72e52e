/*
 * Runs each submitted task on a cached thread pool, which reuses idle threads and creates new ones
 * when none are free.
 */
package com.caldalia.android.ufamily.mvp.ui.page.service.gm.playback;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskExecutor {

    private ExecutorService executor = Executors.newCachedThreadPool();

    public void execute(Runnable runnable) {
        executor.submit(runnable);
    }
}
