/*
 * An Executor that runs each command at once on the calling thread, under a fixed name.
 */
package org.valnoria.ldstools.work

import java.util.concurrent.Executor

internal object DirectFutureExecutor : Executor {
    override fun execute(command: Runnable) {
        command.run()
    }

    override fun toString(): String {
        return "DirectFutureExecutor"
    }
}
