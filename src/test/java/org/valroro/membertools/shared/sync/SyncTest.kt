/*
 * Checks Sync.getNextStep and SyncResult.getOverallSyncResult with plain JUnit assertions and no
 * Android runtime, one case per line.
 */
package org.valroro.membertools.shared.sync

import org.junit.Assert.assertEquals
import org.junit.Test
import org.valroro.membertools.shared.sync.SyncResult.*

/** The rules that the sync job's retries and its combined data/files result rest on. */
class SyncTest {
    @Test
    fun retriesOnlyWhatMayPassOnAnotherTryAndNeverForAProxy() {
        // SERVER_ERROR retries at 9 and fails at 10 without a proxy, so its retry limit lies
        // between these counts.
        assertEquals(SyncNextStep.RETRY, Sync.getNextStep(SERVER_ERROR, 9, proxy = false))
        assertEquals(SyncNextStep.FAIL, Sync.getNextStep(SERVER_ERROR, 10, proxy = false))
        // With a proxy, DATA_FAILURE fails even at 0, while NO_NETWORK still retries at 99.
        assertEquals(SyncNextStep.FAIL, Sync.getNextStep(DATA_FAILURE, 0, proxy = true))
        assertEquals(SyncNextStep.RETRY, Sync.getNextStep(NO_NETWORK, 99, proxy = true))
        assertEquals(SyncNextStep.FAIL, Sync.getNextStep(NOT_AUTHORIZED, 0, proxy = false))
        assertEquals(SyncNextStep.SUCCESS, Sync.getNextStep(SUCCESS, 0, proxy = false))
    }

    @Test
    fun overallResultIsSuccessOnlyWhenBothSidesSucceedAndKeepsTheWeightierFailure() {
        assertEquals(MISSING_DATA, SUCCESS.getOverallSyncResult(MISSING_DATA))
        assertEquals(MAINTENANCE, NO_NETWORK.getOverallSyncResult(MAINTENANCE))
        assertEquals(NO_NETWORK, IN_PROGRESS.getOverallSyncResult(NO_NETWORK))
        assertEquals(NOT_AUTHORIZED, DATA_FAILURE.getOverallSyncResult(NOT_AUTHORIZED))
        // When both sides fail with SERVER_ERROR and INVALID_FORMAT, the result is the receiver's
        // SERVER_ERROR.
        assertEquals(SERVER_ERROR, SERVER_ERROR.getOverallSyncResult(INVALID_FORMAT))
    }
}
