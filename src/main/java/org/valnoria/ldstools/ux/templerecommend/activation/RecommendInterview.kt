/*
 * Models one interview step: a label, the selected interviewer, the candidate interviewers,
 * certification and signature state, all held as StateFlows, plus a callback that takes the chosen
 * interviewer's UUID or null; requirementMetFlow is derived from selectedFlow alone.
 */
package org.valnoria.ldstools.ux.templerecommend.activation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.mapLatest
import org.valnoria.ldstools.core.data.individual.IndividualUuid
import org.valnoria.ldstools.core.member.individual.IndividualName
import org.valnoria.ldstools.database.member.individual.IndividualDetails

data class RecommendInterview(
    val label: String,
    val selectedFlow: StateFlow<IndividualName?>,
    val interviewersFlow: StateFlow<List<IndividualDetails>>,
    val required: Boolean,
    val certificationFlow: StateFlow<Boolean>,
    val signatureFlow: StateFlow<String?>,
    val onInterviewerSelected: (individualUuid: IndividualUuid?) -> Unit,
) {
    // Met when the interview is optional or an interviewer has been selected
    val requirementMetFlow: Flow<Boolean> = selectedFlow.mapLatest {
        // For example, required = true with no selection gives false, picking any name gives true,
        // and required = false gives true whatever the selection.
        required.not() || it != null
    }
}
