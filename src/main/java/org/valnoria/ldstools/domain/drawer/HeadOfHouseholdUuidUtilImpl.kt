package org.valnoria.ldstools.domain.drawer

import javax.inject.Inject
import org.valnoria.ldstools.core.ui.nav.drawer.data.HeadOfHouseholdUuidUtil
import org.valnoria.ldstools.model.repository.household.GetAHeadOfHouseholdUuidUseCase

class HeadOfHouseholdUuidUtilImpl @Inject constructor(
    private val getAHeadOfHouseholdUuidUseCase: GetAHeadOfHouseholdUuidUseCase,
) : HeadOfHouseholdUuidUtil {
    /**
     * Forwards both arguments unchanged and may return null when the use case finds
     * no head of household.
     */
    override suspend fun getUuid(unitNumber: Long, householdUuid: String): String? =
        getAHeadOfHouseholdUuidUseCase(unitNumber, householdUuid)
}
