package org.valnoria.ldstools.domain.drawer

import org.valnoria.ldstools.core.data.individual.IndividualId
import org.valnoria.ldstools.core.data.individual.IndividualUuid
import org.valnoria.ldstools.core.ui.nav.drawer.data.HeadOfHouseholdUuidUtil
import org.valnoria.ldstools.model.repository.household.GetAHeadOfHouseholdUuidUseCase

class HeadOfHouseholdUuidUtilImpl(
    private val getAHeadOfHouseholdUuidUseCase: GetAHeadOfHouseholdUuidUseCase,
) : HeadOfHouseholdUuidUtil {
    /**
     * Forwards the nullable second argument unchanged and may return null when the use case finds
     * no head of household.
     */
    override suspend fun getUuid(individualId: IndividualId, unitNumber: IndividualUuid?): IndividualUuid? =
        getAHeadOfHouseholdUuidUseCase(individualId, unitNumber)
}
