/*
 * Produces time codes that change only when the timestamp enters a new bucket of length
 * rotateInterval, and it builds each code from two lookup tables indexed by bucket. Each newly
 * generated code calls resetUserTimeCode. The stream is then combined with userTimeCodeFlow, so a
 * non-null user code replaces the generated one.
 */
package org.valnoria.ldstools.ux.digitalrecommend

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach

class GenerateTimeCodeFlowUseCase @AssistedInject constructor(
    @Assisted private val rotateInterval: Long,
) {

    @OptIn(ExperimentalCoroutinesApi::class)
    operator fun invoke(
        timestampFlow: Flow<Long>,
        userTimeCodeFlow: Flow<Long?>,
        resetUserTimeCode: () -> Unit,
    ): Flow<Long> {
        return timestampFlow
            .distinctUntilChangedBy { timestamp -> timestamp / rotateInterval }
            .mapLatest { timestamp -> timestampToTimeCode(timestamp) }
            .onEach { resetUserTimeCode() }
            // A user supplied time code takes precedence over the generated one
            .combine(userTimeCodeFlow) { timeCode, userTimeCode -> userTimeCode ?: timeCode }
    }

    companion object {
        private val GROUP = longArrayOf(8L, 7L, 5L, 3L, 4L, 6L, 0L, 9L, 7L, 3L, 9L, 1L, 4L, 2L, 5L, 1L, 0L, 2L, 8L)
        private val OFFSET =
            longArrayOf(5L, 9L, 8L, 2L, 10L, 3L, 1L, 4L, 6L, 7L, 2L, 8L, 9L, 5L, 1L, 3L, 10L, 7L, 4L, 6L, 8L, 5L, 10L)
    }

    private fun timestampToTimeCode(timestamp: Long): Long {
        // GROUP cycles once per bucket, while OFFSET cycles once every three buckets. With
        // extraOffset 5 and extraInt 8, the result is (5 + 14) * 100 + 8 + 11 = 1919.
        val extraInt = GROUP[((timestamp / rotateInterval) % GROUP.size).toInt()]
        val extraOffset = OFFSET[((timestamp / (rotateInterval * 3)) % OFFSET.size).toInt()]
        return (extraOffset + 14) * 100 + extraInt + 11
    }
}
