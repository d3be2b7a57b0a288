package org.valnoria.mobile.task;

import java.util.concurrent.Callable;

/**
 * {@link Callable} class for executing an {@link RxTask} run() method.
 */
class RxTaskCallable implements Callable {

    /**
     * Raw type; the result is returned as Object and must be set before call().
     */
    RxTask task;

    @Override
    public Object call() throws Exception {
        Object object = task.run();
        // RxJava 2 rejects null emissions, so a null result fails here with a clearer message.
        if (object == null) {
            throw new IllegalStateException("RxTask.run() cannot have a return value of NULL!  (RxJava 2 does not support null)");
        }
        return object;
    }

}
