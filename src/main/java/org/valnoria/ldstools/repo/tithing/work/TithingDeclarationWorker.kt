/*
 * Runs one queued tithing declaration upload. It reads the year and unit from the work input, asks
 * the repository to post that year's changes, and turns the success and retry flags into a
 * WorkManager result, capping retries at the configured count.
 */
package org.valnoria.ldstools.repo.tithing.work

import android.content.Context

import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import co.touchlab.kermit.Logger

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import org.valnoria.ldstools.core.common.config.ToolsConfig
import org.valnoria.ldstools.core.data.unit.UnitNumber
import org.valnoria.ldstools.core.data.unit.UnitNumberConstant
import org.valnoria.ldstools.repo.tithing.declaration.TithingDeclarationRepository
import org.valnoria.mobile.log.CrashLogException

@HiltWorker
class TithingDeclarationWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val tithingDeclarationRepository: TithingDeclarationRepository,
    private val toolsConfig: ToolsConfig,
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {

        // A missing unit falls back to NO_UNIT and a missing year to 0. Both are still passed to
        // the repository.
        val unitNumber = UnitNumber(inputData.getLong(UNIT_NUMBER, UnitNumberConstant.NO_UNIT.value))
        val year = inputData.getInt(YEAR, 0)

        val (success, shouldRetry) = tithingDeclarationRepository.postChangesForYear(year = year, unitNumber = unitNumber)

        return if (success) {
            Result.success()
        } else if (!shouldRetry) {
            Result.failure()
        } else if (runAttemptCount < toolsConfig.defaultRetryCount) {
            Result.retry()
        } else {
            Logger.e(CrashLogException("CovenantPathSync")) { "Too Many Attempts to Sync One Work" }
            Result.failure()
        }
    }

    companion object {
        internal const val DELAY_IN_SECONDS = 1L
        const val TAG = "TithingDeclarationWorker.TAG"
        /**
         * The keys read here must match the literal "YEAR" and "ID" strings that
         * TithingDeclarationWorkerImpl writes, since it does not use these private constants.
         */
        private const val UNIT_NUMBER = "ID"
        private const val YEAR = "YEAR"

        const val YEAR_TAG_PREFIX = "YEAR_"
        const val UNIT_NUMBER_TAG_PREFIX = "UNIT_NUMBER_"
    }
}
