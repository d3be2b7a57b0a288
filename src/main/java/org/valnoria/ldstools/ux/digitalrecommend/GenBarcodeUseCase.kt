/*
 * Maps each time code in the flow to a string zero-padded to at least ten digits, computed from
 * the seed and that code; mapLatest drops a pending conversion when a newer code arrives.
 */
package org.valnoria.ldstools.ux.digitalrecommend

import java.util.Locale
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest

class GenBarcodeUseCase @Inject constructor() {
    operator fun invoke(seed: Long, timeCodeFlow: Flow<Long>): Flow<String> =
        timeCodeFlow.mapLatest { timeCode ->
            String.format(Locale.ROOT, "%010d", timeCodeToBarcodeNumber(seed, timeCode))
        }

    private fun timeCodeToBarcodeNumber(seed: Long, timeCode: Long): Long {
        // Example: timeCode 1511 gives offset abs(15 - 3) % 11 = 1 and group 11 % 11 = 0, so the
        // result is seed * 11 + 99972631 + 1.
        val offset = abs((timeCode / 100) - 3) % 11
        val group = abs(timeCode % 100) % 11
        return (seed * 11) + (group * GROUP_SIZE) + FIXED_OFFSET + offset
    }

    companion object {
        private const val GROUP_SIZE = 990000011L
        private const val FIXED_OFFSET = 99972631L
    }
}
