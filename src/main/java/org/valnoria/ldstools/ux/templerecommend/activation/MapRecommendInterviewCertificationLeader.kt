/*
 * Chooses which leader name of the selected certification to show for the selected individual. It
 * returns null when no individual or no certification is selected.
 */
package org.valnoria.ldstools.ux.templerecommend.activation

import org.valnoria.ldstools.core.data.individual.IndividualUuid
import org.valnoria.ldstools.repo.temple.store.TempleRecommendCertification

fun mapRecommendInterviewCertificationLeader(
    currentMemberIndividualUuidsFlow: List<IndividualUuid>,
    selectedIndividualUuidFlow: IndividualUuid?,
    selectedCertificationFlow: TempleRecommendCertification?,
): String? =
    selectedIndividualUuidFlow?.let { individualUuid ->
        if (individualUuid in currentMemberIndividualUuidsFlow) {
            // The selected person is a current member, so userLeader applies.
            selectedCertificationFlow?.userLeader
        } else {
            // Anyone else gets otherLeader.
            selectedCertificationFlow?.otherLeader
        }
    }
