/*
 * Groups lifecycle-aware collection of flows and channels. A LifecycleGroup is bound to one
 * LifecycleOwner, and its member extensions launch in that owner's lifecycleScope. They use
 * launchWhenStarted or launchWhenResumed, which pause the coroutine while the owner is below that
 * state and cancel it when the owner is destroyed. The withLifecycleOwner functions run a block
 * with a group as its receiver so that these extensions can be called inside it. Every call
 * returns its Job, which can be cancelled separately.
 */
package org.valnoria.mobile.ext

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/**
 * Runs block with a group bound to lifecycleOwner so the extension functions can launch in its
 * lifecycleScope.
 */
fun withLifecycleOwner(lifecycleOwner: LifecycleOwner, block: LifecycleGroup.() -> Unit) = LifecycleGroup(lifecycleOwner).run(block)

/**
 * The extension and the top-level function compile to the same JVM signature, so this one gets its
 * own name.
 */
@JvmName("withThisLifecycleOwner")
fun LifecycleOwner.withLifecycleOwner(block: LifecycleGroup.() -> Unit) = LifecycleGroup(this).run(block)

/**
 * Collects while the group's owner is at least started.
 */
fun <T> Flow<T>.collectWhenStarted(group: LifecycleGroup, block: suspend (value: T) -> Unit): Job =
    with(group) { collectWhenStarted(block) }

/**
 * Collects flows and receives channels in the lifecycleScope of lifecycleOwner, suspended while it
 * is below STARTED (or RESUMED) and cancelled when it is destroyed.
 */
class LifecycleGroup(val lifecycleOwner: LifecycleOwner) {
    fun <T> Flow<T>.collectWhenStarted(block: suspend (value: T) -> Unit): Job {
        // The collector is paused, not cancelled, below STARTED. The flow is not restarted when
        // the owner starts again.
        return lifecycleOwner.lifecycleScope.launchWhenStarted {
            collect { block(it) }
        }
    }

    // A newer value cancels the unfinished block, so only the latest value is fully handled.
    fun <T> Flow<T>.collectLatestWhenStarted(block: suspend (value: T) -> Unit): Job {
        return lifecycleOwner.lifecycleScope.launchWhenStarted {
            collectLatest(block)
        }
    }

    fun <T> Flow<T>.collectWhenResumed(block: suspend (value: T) -> Unit): Job {
        return lifecycleOwner.lifecycleScope.launchWhenResumed {
            collect { block(it) }
        }
    }

    // Each value is handled in full before the next is received; a closed channel ends the loop
    // and the job.
    fun <E> ReceiveChannel<E>.receiveWhenStarted(block: suspend (value: E) -> Unit): Job {
        // While the owner is below STARTED, the loop is paused and sent events wait in the
        // channel's buffer. They are received once the owner starts again, for example from a
        // ViewModelChannel.
        return lifecycleOwner.lifecycleScope.launchWhenStarted {
            for (value in this@receiveWhenStarted) {
                block(value)
            }
        }
    }

    fun <E> ReceiveChannel<E>.receiveWhenResumed(block: suspend (value: E) -> Unit): Job {
        // This works like receiveWhenStarted, but it is paused whenever the owner is below
        // RESUMED.
        return lifecycleOwner.lifecycleScope.launchWhenResumed {
            for (value in this@receiveWhenResumed) {
                block(value)
            }
        }
    }
}
