/*
 * Groups the state streams and a single callback for a covenant path details view. Each section
 * has its own StateFlow so it can be collected and updated on its own. The card flag is a fixed
 * value, and the toggle lambda carries a Boolean back out.
 */
package org.valnoria.ldstools.ux.covenantpath.detail

import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.ux.covenantpath.detail.data.CovenantPathContact
import org.valnoria.ldstools.ux.covenantpath.detail.data.CovenantPathInfo
import org.valnoria.ldstools.ux.covenantpath.detail.data.CovenantPathLessonUiModel
import org.valnoria.ldstools.ux.covenantpath.detail.data.CovenantPathPerson
import org.valnoria.ldstools.ux.covenantpath.detail.data.CovenantPathSacrament

/**
 * Details, ministering and title flows may hold null, while list flows hold lists.
 * showMyCovenantPathCard is a plain Boolean set at construction, so changing it means building a
 * new instance, for example with copy.
 */
data class CovenantPathDetailsUiState(
    val detailsFlow: StateFlow<CovenantPathUiData?>,
    val sacramentAttendanceFlow: StateFlow<List<CovenantPathSacrament>>,
    val contactInfoFlow: StateFlow<List<CovenantPathContact>>,
    val lessonsFlow: StateFlow<List<CovenantPathLessonUiModel>>,
    val friendsFlow: StateFlow<List<CovenantPathPerson>>,
    val ministeringFlow: StateFlow<MinisteringData?>,
    val commitmentsFlow: StateFlow<List<CovenantPathInfo>>,
    val selfRelianceFlow: StateFlow<List<CovenantPathInfo>>,
    val otherCommitmentsFlow: StateFlow<List<CovenantPathInfo>>,
    val notificationsEnabledFlow: StateFlow<Boolean>,
    val titleFlow: StateFlow<CovenantPathTitle?>,
    val showMyCovenantPathCard: Boolean,
    val toggleSpokenWithMember: (Boolean) -> Unit,
)
