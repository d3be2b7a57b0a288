/*
 * Turns timer timestamps into rotating time codes and drops repeats. Each new code clears the
 * user-chosen code through the callback, and a non-null user code overrides the timer code.
 */
package org.valnoria.ldstools.ux.digitalrecommend

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach

class GenTimeCodeFlowUseCase(
    private val rotateInterval: Long
) {
    operator fun invoke(
        timerFlow: Flow<Long>,
        userTimeCodeFlow: Flow<Long?>,
        resetUserTimeCode: () -> Unit,
    ): Flow<Long> = timerFlow
        .mapLatest {
            timestampToTimeCode(it)
        }
        .distinctUntilChanged()
        .onEach {
            resetUserTimeCode()
        }
        .combine(
            flow = userTimeCodeFlow
        ) { timerTimeCode, userTimeCode ->
            userTimeCode ?: timerTimeCode
        }

    /**
     * Example: timestamp 0 picks GROUP[0] = 8 and OFFSET[0] = 5, so (5 + 14) * 100 + 8 + 11 =
     * 1919; the offset index moves three times slower than the group index.
     */
    private fun timestampToTimeCode(timestamp: Long): Long =
        ((OFFSET[offsetIndex(timestamp)] + 14) * 100) + GROUP[groupIndex(timestamp)] + 11

    private fun groupIndex(timestamp: Long): Int = ((timestamp / rotateInterval) % GROUP.size).toInt()
    private fun offsetIndex(timestamp: Long): Int = ((timestamp / (rotateInterval * 3)) % OFFSET.size).toInt()

    companion object {
        private val GROUP = longArrayOf(8, 7, 5, 3, 4, 6, 0, 9, 7, 3, 9, 1, 4, 2, 5, 1, 0, 2, 8)
        private val OFFSET =
            longArrayOf(5, 9, 8, 2, 10, 3, 1, 4, 6, 7, 2, 8, 9, 5, 1, 3, 10, 7, 4, 6, 8, 5, 10)
    }
}
