package org.valnoria.mobile.task;

import io.reactivex.functions.Consumer;

/**
 * {@link Consumer} class for executing an {@link RxTask} onResult() method.
 */
class RxTaskResultConsumer<T> implements Consumer<T> {

    /**
     * Must be assigned before accept() runs, or the call throws a NullPointerException.
     */
    RxTask<T> task;

    @Override
    public void accept(T t) throws Exception {
        task.onResult(t);
    }
}
