package org.valnoria.mobile.task;

import io.reactivex.functions.Consumer;

/**
 * {@link Consumer} class for executing an {@link RxTask} onSubscribeError() method.
 */
class RxTaskSubscribeErrorConsumer implements Consumer<Throwable> {

    /**
     * Raw type, so any task may be assigned; it must be set before accept() runs.
     */
    RxTask task;

    @Override
    public void accept(Throwable throwable) throws Exception {
        task.onSubscribeError(throwable);
    }
}
