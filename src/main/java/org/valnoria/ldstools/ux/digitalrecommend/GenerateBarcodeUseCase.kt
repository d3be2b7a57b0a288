/*
 * Turns each emitted time code, together with a seed, into a barcode string of at least ten
 * digits. mapLatest drops an unfinished mapping once a newer time code arrives.
 */
package org.valnoria.ldstools.ux.digitalrecommend

import java.util.Locale
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest

class GenerateBarcodeUseCase @Inject constructor() {

    @OptIn(ExperimentalCoroutinesApi::class)
    operator fun invoke(timeCodeFlow: Flow<Long>, seed: Long): Flow<String> {
        return timeCodeFlow.mapLatest { timeCode ->
            barcodeFor(timeCode, seed)
        }
    }

    companion object {
        private const val GROUP_SIZE = 990000011L
        private const val FIXED_OFFSET = 99972631L
    }

    private fun barcodeFor(timeCode: Long, entitlementTimeCode: Long): String {
        val tData = abs(timeCode / 100 - 3) % 11
        val eData = (abs(timeCode % 100) % 11) * GROUP_SIZE
        val locData = entitlementTimeCode * 11
        // For timeCode 1523, tData is abs(15 - 3) % 11 = 1 and eData is (23 % 11) * GROUP_SIZE =
        // GROUP_SIZE. The sum is then zero-padded by %010d.
        val barcode = locData + eData + FIXED_OFFSET + tData
        return "%010d".format(Locale.ROOT, barcode)
    }
}
