/*
 * FlowCollector adapter that hands each emitted startup error to the activity's
 * handleStartupError, suspending while it runs.
 */
package org.valnoria.ldstools.ux.main

import kotlinx.coroutines.flow.FlowCollector

internal class StartupErrorCollector constructor(private val activity: MainActivity) : FlowCollector<StartupError> {
    override suspend fun emit(value: StartupError) {
        activity.handleStartupError(value)
    }
}
