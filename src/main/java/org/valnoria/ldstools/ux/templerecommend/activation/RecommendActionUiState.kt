/*
 * Bundles what the recommend action UI reads and calls into one value. State comes down through
 * read-only StateFlows that the UI collects, and photo and contact events arrive on separate event
 * flows. User actions go back up through the function fields. Whoever builds this value owns both
 * the flows and the handlers behind the lambdas.
 */
package org.valnoria.ldstools.ux.templerecommend.activation

import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.core.common.coroutine.EventStateFlow
import org.valnoria.ldstools.core.common.coroutine.EventsStateFlow
import org.valnoria.ldstools.model.data.contact.ContactEvent
import org.valnoria.ldstools.ui.model.appbar.AppBarMenuItem
import org.valnoria.ldstools.ux.photo.compose.ProfileImageEvent
import org.valnoria.ldstools.ux.photo.crop.CropPhotoData

/**
 * As a data class, equals and copy compare and copy the flow and lambda references, not the values
 * those flows currently hold.
 */
data class RecommendActionUiState(
    val emptyStateFlow: StateFlow<Boolean>,
    val recommendDetailsFlow: StateFlow<List<RecommendDetails>>,
    val loadingFlow: StateFlow<Boolean>,
    val showIssueRecommendFlow: StateFlow<Boolean>,
    val errorFlow: StateFlow<RecommendActionError>,
    val messagesFlow: StateFlow<List<TempleRecommendMessageUiModel>>,
    val bottomSheetFlow: StateFlow<ActionBottomSheet?>,
    val photoEventFlow: EventStateFlow<ProfileImageEvent>,
    val contactEventFlow: EventsStateFlow<ContactEvent>,
    val topBarItems: List<AppBarMenuItem>,
    val contactActions: ContactActions,
    val refreshActions: () -> Unit,
    val setShowIssueRecommend: (Boolean) -> Unit,
    val onQuestionsClick: () -> Unit,
    val onMessagePrimaryAction: (RecommendDetails?, TempleRecommendMessageUiModel) -> Unit,
    val onMessageSecondaryAction: (RecommendDetails?, TempleRecommendMessageUiModel) -> Unit,
    val onPhotoReceived: (CropPhotoData) -> Unit,
    val navigateUp: () -> Unit,
)
