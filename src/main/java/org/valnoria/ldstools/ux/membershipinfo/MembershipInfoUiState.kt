/*
 * Bundles the screen's two state flows with its click callbacks: composables read infoFlow for the
 * card content, and the ordinance list's null or non-null value closes or opens the bottom sheet.
 */
package org.valnoria.ldstools.ux.membershipinfo

import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.model.data.record.ordinance.RecordOrdinanceType
import org.valnoria.ldstools.model.ui.MembershipInfoData
import org.valnoria.ldstools.model.ui.MembershipInfoUiModel

data class MembershipInfoUiState(
    val infoFlow: StateFlow<MembershipInfoData?>,
    val showRecordOrdinanceBottomSheetFlow: StateFlow<List<RecordOrdinanceType>?>,
    val onItemClicked: (MembershipInfoUiModel.ClickableItem) -> Unit,
    val onButtonClicked: (MembershipInfoUiModel.Button) -> Unit,
)
