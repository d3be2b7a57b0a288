/*
 * Shows feedback inside a fragment through a ComposeView. It also defines FeedbackContent, which
 * this fragment and the activity share: it collects the view model's details flow and renders
 * FeedbackScreen only after a value arrives.
 */
package org.valnoria.ldstools.ux.feedback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.findNavController
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.theme.AppTheme
import org.valnoria.mobile.about.ux.feedback.FeedbackScreen

@AndroidEntryPoint(Fragment::class)
class FeedbackFragment : Hilt_FeedbackFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(inflater.context).apply {
        setContent {
            AppTheme {
                FeedbackContent(
                    onBack = { findNavController().popBackStack() },
                )
            }
        }
    }

    companion object {
        const val TAG = "FEEDBACK_FRAGMENT"
    }
}

/**
 * By default the view model comes from Hilt, scoped to the nearest owner, and a caller may pass
 * one in instead.
 */
@Composable
fun FeedbackContent(
    onBack: () -> Unit,
    viewModel: ToolsFeedbackViewModel = hiltViewModel(),
) {
    // The state starts as null, so the first composition has no details, and each later emission
    // recomposes.
    val feedbackDetails by viewModel.feedbackDetailsFlow.collectAsState(null)
    // Nothing is shown until the feedback details have been loaded
    feedbackDetails?.let {
        // The title uses the same string resource as the route's menu label.
        FeedbackScreen(feedbackDetail = it, onBack = onBack, title = stringResource(R.string.menu_contact_us))
    }
}
