/*
 * Forwards each collected startup error to the activity's handler, suspending until the flow
 * completes.
 */
package org.valnoria.ldstools.ux.main

import kotlinx.coroutines.flow.Flow

internal suspend inline fun MainActivity.collectStartupErrors(flow: Flow<StartupError>) {
    flow.collect(StartupErrorCollector(this@collectStartupErrors))
}
