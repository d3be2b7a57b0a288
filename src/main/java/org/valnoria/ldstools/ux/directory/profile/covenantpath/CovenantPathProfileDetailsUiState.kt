/*
 * Bundles the observable state of covenant path profile details with two callbacks into one
 * immutable value, so a consumer reads each section from its own StateFlow and reports input
 * through the lambdas.
 */
package org.valnoria.ldstools.ux.directory.profile.covenantpath

import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.ux.covenantpath.detail.CovenantPathUiData
import org.valnoria.ldstools.ux.covenantpath.detail.MinisteringData
import org.valnoria.ldstools.ux.covenantpath.detail.data.CovenantPathContact
import org.valnoria.ldstools.ux.covenantpath.detail.data.CovenantPathInfo
import org.valnoria.ldstools.ux.covenantpath.detail.data.CovenantPathLessonUiModel
import org.valnoria.ldstools.ux.covenantpath.detail.data.CovenantPathPerson
import org.valnoria.ldstools.ux.covenantpath.detail.data.CovenantPathSacrament

/**
 * Each section is a separate StateFlow, so one can change without replacing the others, and every
 * flow always has a current value; only details and ministering allow null. Because two fields are
 * lambdas, data-class equality compares them by reference.
 */
data class CovenantPathProfileDetailsUiState(
    val detailsFlow: StateFlow<CovenantPathUiData?>,

    val sacramentAttendanceFlow: StateFlow<List<CovenantPathSacrament>>,
    val contactInfoFlow: StateFlow<List<CovenantPathContact>>,
    val lessonsFlow: StateFlow<List<CovenantPathLessonUiModel>>,
    val friendsFlow: StateFlow<List<CovenantPathPerson>>,
    val ministeringFlow: StateFlow<MinisteringData?>,
    val commitmentsFlow: StateFlow<List<CovenantPathInfo>>,
    val selfRelianceFlow: StateFlow<List<CovenantPathInfo>>,
    val otherCommitmentsFlow: StateFlow<List<CovenantPathInfo>>,
    val additionalInfo: StateFlow<String>,

    val showMyCovenantPathCardFlow: StateFlow<Boolean>,
    val isRefreshingFlow: StateFlow<Boolean>,

    val toggleSpokenWithMember: (Boolean) -> Unit,
    val onRefresh: () -> Unit,
)
