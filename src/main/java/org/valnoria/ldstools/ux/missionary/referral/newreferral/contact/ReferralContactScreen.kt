package org.valnoria.ldstools.ux.missionary.referral.newreferral.contact

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.MutableStateFlow
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.compose.PreviewAllDevices
import org.valnoria.ldstools.ui.compose3.CardHeader
import org.valnoria.ldstools.ui.theme.AppTheme

@Composable
fun ContactInfoScreen(uiState: ReferralContactUiState, modifier: Modifier = Modifier) {
    // The whole column scrolls as one unit. The social media profiles are composed eagerly inside
    // it, not in a lazy list.
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState())
    ) {
        ElevatedCard(modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp)) {
            // These are collected inside the card so that only the card recomposes when they
            // change. Collection pauses while the lifecycle is below STARTED.
            val phone by uiState.phoneFlow.collectAsStateWithLifecycle()
            val email by uiState.emailFlow.collectAsStateWithLifecycle()
            val keyboardController = LocalSoftwareKeyboardController.current

            CardHeader(stringResource(R.string.phone_and_email))
            ListItem(
                headlineContent = {
                    ContactInfoPhoneField(keyboardController, phone, uiState)
                },
                leadingContent = { Icon(Icons.Default.Phone, contentDescription = null) }
            )
            ListItem(
                headlineContent = {
                    ContactInfoEmailField(keyboardController, email, uiState)
                },
                leadingContent = { Icon(Icons.Default.Email, contentDescription = null) }
            )
        }
        SocialMediaProfileCard(uiState)
    }
}

@Composable
private fun SocialMediaProfileCard(uiState: ReferralContactUiState) {
    ElevatedCard(modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp)) {
        val socialMediaList by uiState.socialMediaListFlow.collectAsStateWithLifecycle()
        val socialMediaOptions by uiState.socialMediaOptionsFlow.collectAsStateWithLifecycle()

        val density = LocalDensity.current
        // Header height in pixels, converted to dp whenever it or the density changes
        val headerHeightPx = remember { mutableIntStateOf(0) }
        // For example, 96 px at density 2.0 gives 48.dp.
        val headerHeightDp = remember(headerHeightPx.intValue, density) {
            with(density) { headerHeightPx.intValue.toDp() }
        }

        CardHeader(stringResource(R.string.social_media_profiles))
        // The header gets the writable pixel holder as well as the derived dp value. A write to
        // the holder re-keys the remember above.
        ListItem(
            headlineContent = {
                SocialMediaHeader(
                    socialMediaOptions,
                    headerHeightPx,
                    headerHeightDp,
                    uiState
                )
            }
        )
        // There are no keys, so profiles are matched by position across recompositions. An empty
        // list leaves only the header row.
        socialMediaList.forEach { socialMedia ->
            ListItem(
                headlineContent = { SocialMediaProfileHeadline(socialMedia, uiState) },
                leadingContent = { SocialMediaProfileLeading(socialMedia) },
                trailingContent = { SocialMediaProfileTrailing(uiState, socialMedia) }
            )
        }
    }
}

@PreviewAllDevices
@Composable
fun ReferralContactPreview() {
    // The unnamed lambdas bind by constructor position, so their order must match the parameter
    // order.
    val uiState = ReferralContactUiState(
        phoneFlow = MutableStateFlow(""),
        emailFlow = MutableStateFlow(""),
        socialMediaListFlow = MutableStateFlow(emptyList()),
        socialMediaOptionsFlow = MutableStateFlow(emptyList()),
        {},
        onPhoneChange = {},
        {},
        {},
        { _, _ -> },
        {},
    )
    AppTheme {
        Surface {
            ContactInfoScreen(uiState)
        }
    }
}
