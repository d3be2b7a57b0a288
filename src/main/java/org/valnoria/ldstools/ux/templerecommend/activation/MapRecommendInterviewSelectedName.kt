/*
 * Looks up the selected individual's name by uuid. It returns null if nobody is selected or
 * nothing matches, and the first match wins on duplicates.
 */
package org.valnoria.ldstools.ux.templerecommend.activation

import org.valnoria.ldstools.core.data.individual.IndividualUuid
import org.valnoria.ldstools.core.member.individual.IndividualName

fun mapRecommendInterviewSelectedName(
    selectedIndividualNamesFlow: List<IndividualName>,
    selectedIndividualUuidFlow: IndividualUuid?,
): IndividualName? =
    selectedIndividualUuidFlow?.let { individualUuid ->
        selectedIndividualNamesFlow.firstOrNull { it.uuid == individualUuid }
    }
