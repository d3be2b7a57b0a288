/*
 * Builds the list of file-download features for a sync. The feature repository is asked which unit
 * and general file features apply, photo and receipt features with no matching local data are
 * dropped, and the device-preference exclusions are removed last.
 */
package org.valnoria.ldstools.model.sync2

import javax.inject.Inject
import org.valroro.membertools.shared.sync.data.FeatureType
import org.valnoria.ldstools.core.finance.expense.ExpenseType
import org.valnoria.ldstools.model.repository.feature.FeatureRepository
import org.valnoria.ldstools.model.repository.finance.FinanceRepository
import org.valnoria.ldstools.model.repository.missionary.MissionaryRepository

class GetPotentialFilesFeaturesUseCase @Inject constructor(
    private val featureRepository: FeatureRepository,
    private val missionaryRepository: MissionaryRepository,
    private val financeRepository: FinanceRepository,
    private val getSyncFilesExcludesListUseCase: GetSyncFilesExcludesListUseCase,
) {
    /**
     * The proxy flag is only forwarded to the feature repository.
     */
    suspend operator fun invoke(proxy: Boolean): List<FeatureType> {
        val feature = FeatureType.unitFiles + FeatureType.files
        // Copied into a mutable list so the removals below do not touch the repository's result.
        val features = featureRepository.getFeaturesForTypes(feature, proxy).toMutableList()

        // Remove features that are not needed
        if (!missionaryRepository.hasReferralsMissionaries()) {
            features.remove(FeatureType.REFERRALS_MISSIONARIES_PHOTOS)
        }

        if (!missionaryRepository.hasAssignedMissionaries()) {
            features.remove(FeatureType.MISSIONARIES_ASSIGNED_PHOTOS)
        }

        if (!missionaryRepository.hasServingMissionaries()) {
            features.remove(FeatureType.MISSIONARIES_SERVING_PHOTOS)
        }

        // Each expense type is checked on its own, so a unit with only reimbursement requests
        // keeps reimbursement receipts but loses expense receipts.
        if (!financeRepository.hasExpenses(ExpenseType.EXPENSE)) {
            features.remove(FeatureType.FINANCES_EXPENSES_RECEIPTS)
        }

        if (!financeRepository.hasExpenses(ExpenseType.REIMBURSEMENT_REQUEST)) {
            features.remove(FeatureType.FINANCES_REIMBURSEMENTS_RECEIPTS)
        }

        // Remove features based on user preferences
        features.removeAll(getSyncFilesExcludesListUseCase())

        // Returned as a read-only copy of the working list.
        return features.toList()
    }
}
