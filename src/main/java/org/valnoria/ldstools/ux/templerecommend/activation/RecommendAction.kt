/*
 * Models the sealed set of actions on a temple recommend, each carrying its own state as
 * StateFlows that consumers collect. Because the hierarchy is sealed, a when over RecommendAction
 * can be exhaustive and the compiler flags any new variant left unhandled. ChangeFormat and
 * ChangeStatus both implement ChangeButton, so they can be matched together or apart.
 */
package org.valnoria.ldstools.ux.templerecommend.activation

import kotlinx.coroutines.flow.StateFlow
import org.valroro.membertools.shared.data.templerecommend.TempleRecommendActionType
import org.valroro.membertools.shared.data.templerecommend.TempleRecommendType
import org.valnoria.ldstools.core.data.templerecommend.RecommendNumber
import org.valnoria.ldstools.core.ui.button.SegmentedButtonOption
import org.valnoria.ldstools.repo.temple.store.TempleRecommendActionStatus

/**
 * Each action exposes a display name and the callback the screen calls when the action is taken.
 */
sealed interface RecommendAction {

    val name: String
    val onAction: () -> Unit

    /**
     * Both interviews are nullable, so activation can be modelled without either one; enabledFlow
     * and activatingFlow are separate flows for availability and in-progress state.
     */
    data class Activate(
        override val name: String,
        val recommendNumber: RecommendNumber,
        val childInterview: RecommendInterview?,
        val parentInterview: RecommendInterview?,
        val messagesFlow: StateFlow<List<TempleRecommendMessageUiModel>>,
        val enabledFlow: StateFlow<Boolean>,
        val activatingFlow: StateFlow<Boolean>,
        override val onAction: () -> Unit,
    ) : RecommendAction

    /**
     * Unlike Activate, only a child interview is carried, and recommendTypeOptionsFlow supplies
     * the choices for a segmented type selector.
     */
    data class Issue(
        override val name: String,
        val childInterview: RecommendInterview?,
        val messagesFlow: StateFlow<List<TempleRecommendMessageUiModel>>,
        val mobile: Boolean,
        val type: TempleRecommendType,
        val enabledFlow: StateFlow<Boolean>,
        val activatingFlow: StateFlow<Boolean>,
        val recommendTypeOptionsFlow: StateFlow<List<SegmentedButtonOption>>,
        override val onAction: () -> Unit,
    ) : RecommendAction

    // Used for both formats and statuses
    sealed interface ChangeButton : RecommendAction

    /**
     * Carries an extra callback for a guide link besides the main onAction.
     */
    data class ChangeFormat(
        override val name: String,
        val recommendNumber: RecommendNumber,
        val type: TempleRecommendActionType,
        val onMobileRecommendGuileLinkClick: () -> Unit,
        val messagesFlow: StateFlow<List<TempleRecommendMessageUiModel>>,
        override val onAction: () -> Unit,
    ) : ChangeButton

    /**
     * statuses is nullable, so consumers must handle null apart from an empty list.
     */
    data class ChangeStatus(
        override val name: String,
        val recommendNumber: RecommendNumber,
        val type: TempleRecommendActionType,
        val statuses: List<TempleRecommendActionStatus>?,
        val messagesFlow: StateFlow<List<TempleRecommendMessageUiModel>>,
        override val onAction: () -> Unit,
    ) : ChangeButton
}
