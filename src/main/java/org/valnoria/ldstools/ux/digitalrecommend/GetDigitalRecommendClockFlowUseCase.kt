/*
 * Emits clock timestamps in milliseconds, one at once and then one after each computed delay,
 * until the collecting coroutine is no longer active.
 */
package org.valnoria.ldstools.ux.digitalrecommend

import java.time.Clock
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.isActive

class GetDigitalRecommendClockFlowUseCase(
    private val clock: Clock = Clock.systemUTC(),
    private val targetDelay: Long = 100,
) {
    operator fun invoke(): Flow<Long> {
        return flow {
            // Checked before each emit so an inactive collector receives no further timestamps.
            if (!currentCoroutineContext().isActive) return@flow
            var timerMillis = clock.millis()
            emit(timerMillis)

            while (true) {
                val mills = clock.instant().toEpochMilli()
                // wait so the next tick stays aligned with the start of the next second
                val delay = targetDelay - (
                        TimeUnit.SECONDS.toMillis(TimeUnit.MILLISECONDS.toSeconds(mills) + 1) -
                                timerMillis
                        ) % targetDelay
                delay(delay)
                if (!currentCoroutineContext().isActive) return@flow
                timerMillis = clock.millis()
                emit(timerMillis)
            }
        }
    }
}
