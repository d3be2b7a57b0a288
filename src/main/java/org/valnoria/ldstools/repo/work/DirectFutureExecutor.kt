package org.valnoria.ldstools.repo.work

import java.util.concurrent.Executor

/**
 * An Executor that runs tasks immediately upon insertion into the queue.
 */
internal object DirectFutureExecutor : Executor {
    /**
     * The task runs synchronously on the calling thread, and any exception reaches the caller.
     */
    override fun execute(command: Runnable) {
        command.run()
    }

    override fun toString(): String = "DirectFutureExecutor"
}
