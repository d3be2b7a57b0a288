/*
 * Renders the information-visibility onboarding page, with a layout chosen by window size.
 * PrivacyPage dispatches compact windows to one scrolling column. Medium and expanded windows get
 * a split row: the same column without its icon on the left, and a large shield icon on the right.
 * All content and callbacks come from PrivacyUiState. The in-behalf-of flow picks the title,
 * moroniLink feeds the deep-link text, and isPartOfPager decides whether the column adds its own
 * spacers and OK button.
 */
package org.valnoria.ldstools.ux.onboarding.visibility.pages

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.compose.text.DeepLinkText
import org.valnoria.ldstools.ui.icons.AppIcons
import org.valnoria.ldstools.ui.icons.outlined.ShieldLock
import org.valnoria.ldstools.ui.theme.AppTheme
import org.valnoria.ldstools.ux.onboarding.visibility.PrivacyUiState
import org.valnoria.ldstools.ux.onboarding.visibility.composables.PageTitle
import org.valnoria.mobile.ui.compose.WindowSize

/**
 * Entry point for the page; it holds no state and hands uiState to the pane that matches
 * windowSize.
 */
@Composable
fun PrivacyPage(
    uiState: PrivacyUiState,
    windowSize: WindowSize,
) {
    // Any WindowSize value other than the three named ones falls to the else branch and renders
    // nothing.
    when (windowSize) {
        WindowSize.COMPACT -> PrivacySmallPane(uiState, Modifier.fillMaxSize())
        WindowSize.MEDIUM,
        WindowSize.EXPANDED,
            -> PrivacyLargePane(uiState)

        else -> {}
    }
}

/**
 * Column layout used alone on compact windows and as the left half of the large layout; showIcon
 * is false there because the large layout draws the icon in its right half instead.
 */
@Composable
private fun PrivacySmallPane(
    state: PrivacyUiState,
    modifier: Modifier = Modifier,
    showIcon: Boolean = true,
) {
    Column(
        modifier = modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Collected inside the Column, so the title recomposes whenever the flow emits a new name.
        val inBehalfOfName = state.inBehalfOfFlow.collectAsStateWithLifecycle().value

        // Only the standalone page (not inside a pager) gets this spacer; the matching .5f spacer
        // further down gives both the same weight.
        if (!state.isPartOfPager) {
            Spacer(Modifier.weight(.5f))
        }

        // Both null and an empty string fall to the default title with a subtitle; a non-empty
        // name gives the in-behalf-of title and no subtitle.
        if (!inBehalfOfName.isNullOrEmpty()) {
            PageTitle(
                title = stringResource(R.string.in_behalf_of, inBehalfOfName),
                subtitle = null,
                modifier = Modifier.padding(16.dp)
            )
        } else {
            PageTitle(
                title = stringResource(R.string.your_information_visibility_title),
                subtitle = stringResource(R.string.your_information_visibility_desctiption),
                modifier = Modifier.padding(16.dp),
            )
        }

        if (showIcon) {
            Box(Modifier.padding(vertical = 16.dp), contentAlignment = Alignment.TopStart) {
                Icon(AppIcons.Outlined.ShieldLock, null, Modifier.size(96.dp))
            }
        }

        // The link span copies bodyLarge's size, weight and letter spacing and adds an underline,
        // and the paragraph is centered. Whatever value DeepLinkText passes to onLinkClicked is
        // forwarded unchanged to state.onDeepLinkClicked.
        DeepLinkText(
            fullText = stringResource(R.string.visibility_explanation),
            linkText = stringResource(R.string.see_moroni_6),
            link = state.moroniLink,
            linkStyle = SpanStyle(
                fontSize = AppTheme.typography.bodyLarge.fontSize,
                fontWeight = AppTheme.typography.bodyLarge.fontWeight,
                letterSpacing = AppTheme.typography.bodyLarge.letterSpacing,
                textDecoration = TextDecoration.Underline,
            ),
            paragraphStyle = ParagraphStyle(textAlign = TextAlign.Center),
            modifier = Modifier.padding(16.dp),
            onLinkClicked = { state.onDeepLinkClicked(it) },
        )

        // The OK button exists only outside a pager, so acknowledging from this page is possible
        // only in the standalone case.
        if (!state.isPartOfPager) {
            Spacer(Modifier.weight(.5f))

            // Fills the width and uses Arrangement.End so the single button sits in the
            // bottom-right corner, 8dp in from each edge.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = 8.dp, bottom = 8.dp),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                // Content and border both use onPrimary, so the button is drawn in one color
                // against the page background.
                OutlinedButton(
                    onClick = state.onAcknowledgeClicked,
                    colors = ButtonDefaults.outlinedButtonColors(contentColor = MaterialTheme.colorScheme.onPrimary),
                    border = BorderStroke(1.dp, MaterialTheme.colorScheme.onPrimary),
                    content = { Text(text = stringResource(R.string.ok_button_text)) }
                )
            }
        }
    }
}

/**
 * Split layout for medium and expanded windows.
 */
@Composable
private fun PrivacyLargePane(state: PrivacyUiState, modifier: Modifier = Modifier) {
    BoxWithConstraints(modifier) {
        // Half the available width, but never wider than the theme's list width
        val splitWidth = (maxWidth / 2).coerceAtMost(AppTheme.listWidth)
        Row(
            modifier = Modifier.fillMaxSize(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
        ) {
            // Left pane is pinned to splitWidth. For example, with maxWidth 900dp half is 450dp,
            // and if AppTheme.listWidth were 400dp the pane would be 400dp.
            PrivacySmallPane(
                state = state,
                modifier = Modifier
                    .fillMaxHeight()
                    .width(splitWidth),
                showIcon = false,
            )
            VerticalDivider()
            // Takes the rest of the row; the icon is splitWidth / 2, so a 450dp split gives a
            // 225dp icon centered here.
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Icon(
                    imageVector = AppIcons.Outlined.ShieldLock,
                    contentDescription = null,
                    modifier = Modifier.size(splitWidth / 2)
                )
            }
        }
    }
}
