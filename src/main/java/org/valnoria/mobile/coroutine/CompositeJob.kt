/*
 * Wraps a private HashSet of coroutine Job instances, which holds each job at most once.
 */
package org.valnoria.mobile.coroutine

import kotlinx.coroutines.experimental.Job

class CompositeJob {
    private var jobList = HashSet<Job>()


}
