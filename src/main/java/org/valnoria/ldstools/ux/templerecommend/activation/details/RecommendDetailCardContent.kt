/*
 * Builds the body of a recommend card inside a column: a status-dependent header, the details
 * block, and then either a spinner or the actions. While loading is true the actions are not
 * composed at all, so no primary or secondary callback can fire until loading clears. Each action
 * callback is wrapped so the caller receives the tapped action together with the same
 * recommendDetails this card shows.
 */
package org.valnoria.ldstools.ux.templerecommend.activation.details

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.data.templerecommend.TempleRecommendDetailStatus
import org.valnoria.ldstools.core.ui.text.CardHeader
import org.valnoria.ldstools.ux.templerecommend.activation.ContactActions
import org.valnoria.ldstools.ux.templerecommend.activation.RecommendAction
import org.valnoria.ldstools.ux.templerecommend.activation.RecommendDetails

@Composable
internal fun ColumnScope.RecommendDetailCardContent(
    recommendDetails: RecommendDetails,
    hasActivateAction: Boolean,
    onQuestionsClick: () -> Unit,
    loading: Boolean,
    contactActions: ContactActions,
    onMessagePrimaryAction: (RecommendAction, RecommendDetails) -> Unit,
    onMessageSecondaryAction: (RecommendAction, RecommendDetails) -> Unit,
    setShowIssueNewRecommendDetails: (RecommendAction) -> Unit,
) {
    // An ISSUED status picks the in-progress title; any other status, including null, gets the
    // plain recommend title.
    CardHeader(
        stringResource(if (recommendDetails.status == TempleRecommendDetailStatus.ISSUED) R.string.in_progress_recommend else R.string.recommend)
    )

    RecommendDetails(
        recommendDetails = recommendDetails,
        hasActivateAction = hasActivateAction,
        onQuestionsClick = onQuestionsClick,
    )

    // The spinner takes the place of the actions rather than sitting beside them; align is
    // available here because the receiver is ColumnScope.
    if (loading) {
        CircularProgressIndicator(
            modifier = Modifier
                .padding(8.dp)
                .size(40.dp)
                .align(Alignment.CenterHorizontally)
        )
    } else {
        // Contact entries are turned off with showContact false, while contactActions is still
        // passed through. For example, a primary tap on action A calls onMessagePrimaryAction(A,
        // recommendDetails).
        Actions(
            actions = recommendDetails.actions,
            showContact = false,
            hasActivateAction = hasActivateAction,
            contactActions = contactActions,
            onPrimaryAction = { onMessagePrimaryAction(it, recommendDetails) },
            onSecondaryAction = { onMessageSecondaryAction(it, recommendDetails) },
            setShowIssueNewRecommendDetails = setShowIssueNewRecommendDetails,
        )
    }
}
