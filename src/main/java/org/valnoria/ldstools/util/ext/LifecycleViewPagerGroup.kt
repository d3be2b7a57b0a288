/*
 * Runs flow collection and channel receiving in a lifecycle owner's lifecycleScope, gated on
 * either the resumed or the started state. withLifecycleOwnerViewPager wraps one owner in a group
 * and runs the block with that group as receiver, so the extension functions inside it use that
 * owner. Each extension returns the launched Job so the caller can cancel it early.
 */
package org.valnoria.ldstools.util.ext

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

fun withLifecycleOwnerViewPager(lifecycleOwner: LifecycleOwner, block: (LifecycleViewPagerGroup).() -> Unit) = LifecycleViewPagerGroup(lifecycleOwner).run(block)

class LifecycleViewPagerGroup(val lifecycleOwner: LifecycleOwner) {
    // Inside a view pager only the visible (resumed) page collects; otherwise collection starts once started
    fun <T> Flow<T>.collectForViewPager(inViewPager: Boolean, block: suspend (value: T) -> Unit): Job {
        return if (inViewPager) {
            // launchWhenResumed suspends the coroutine while the owner is below resumed rather
            // than cancelling it, and the work ends when the lifecycle is destroyed.
            lifecycleOwner.lifecycleScope.launchWhenResumed {
                // collectLatest cancels a still-running block when a newer value arrives.
                collectLatest(block)
            }
        } else {
            lifecycleOwner.lifecycleScope.launchWhenStarted {
                collectLatest(block)
            }
        }
    }

    fun <E> ReceiveChannel<E>.receiveForViewPager(inViewPager: Boolean, block: suspend (value: E) -> Unit): Job {
        return if (inViewPager) {
            lifecycleOwner.lifecycleScope.launchWhenResumed {
                // Unlike the flow variant, each value is handled to completion before the next is
                // received; the loop ends when the channel closes.
                for (value in this@receiveForViewPager) {
                    block(value)
                }
            }
        } else {
            lifecycleOwner.lifecycleScope.launchWhenStarted {
                for (value in this@receiveForViewPager) {
                    block(value)
                }
            }
        }
    }
}
