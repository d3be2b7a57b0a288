/*
 * Holds prebuilt composable lambdas for a help icon and four text labels, each resolving its
 * string through stringResource when composed. As vals on an object, each lambda is created once,
 * so callers pass the same instance every time instead of building new content.
 */
package org.valnoria.ldstools.ux.templerecommend.activation

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.HelpOutline
import org.valnoria.ldstools.R

/**
 * Shared composable content used by the recommend activation detail UI state.
 */
object ComposableSingletonsGetRecommendActivationDetailUiStateUseCase {
    /**
     * The help menu string is the icon's content description, so accessibility services announce
     * it as help.
     */
    val helpIcon: @Composable () -> Unit = {
        Icon(Icons.Outlined.HelpOutline, stringResource(R.string.menu_help))
    }

    val handbookForIssuingRecommendsText: @Composable () -> Unit = {
        Text(stringResource(R.string.handbook_for_issuing_recommends))
    }

    val guideToMobileRecommendsText: @Composable () -> Unit = {
        Text(stringResource(R.string.guide_to_mobile_recommends))
    }

    val helpCenterText: @Composable () -> Unit = {
        Text(stringResource(R.string.help_center))
    }

    val memberPrintFamilyNameText: @Composable () -> Unit = {
        Text(stringResource(R.string.temple_recommend_help_member_print_family_name))
    }
}
