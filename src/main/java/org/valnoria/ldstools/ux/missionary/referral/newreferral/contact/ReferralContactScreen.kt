/*
 * Builds the referral contact entry page as a scrolling column of two cards: one for phone and
 * email, and one for social media profiles. Each card reads its values from the flows in
 * ReferralContactUiState and sends every edit, addition and removal back through that state's
 * callbacks. Beyond that state, only UI state is kept here. The social card remembers the header
 * row's measured height. The header remembers whether its platform menu is open and a width taken
 * from its size changes. A preview builds the state from empty flows and no-op handlers.
 */
package org.valnoria.ldstools.ux.missionary.referral.newreferral.contact

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import org.valnoria.ldstools.core.data.covenantpath.SocialPlatform
import org.valnoria.ldstools.ui.compose3.text.DayNightTextField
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
import androidx.compose.runtime.rememberUpdatedState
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
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState())
    ) {
        ElevatedCard(modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp)) {
            // Both values are collected only while the lifecycle is at least STARTED, and each new
            // emission recomposes the card with the latest text.
            val phone by uiState.phoneFlow.collectAsStateWithLifecycle()
            val email by uiState.emailFlow.collectAsStateWithLifecycle()
            // This may be null when no keyboard controller is available, so the field helpers must
            // accept a nullable controller.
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
        // The social card sits below the contact card in the same scrolling column, so both scroll
        // together.
        SocialMediaProfileCard(uiState)
    }
}

@Composable
private fun SocialMediaProfileCard(uiState: ReferralContactUiState) {
    ElevatedCard(modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp)) {
        // The list holds the profiles already added, and the options hold the platforms still
        // offered in the add menu.
        val socialMediaList by uiState.socialMediaListFlow.collectAsStateWithLifecycle()
        val socialMediaOptions by uiState.socialMediaOptionsFlow.collectAsStateWithLifecycle()

        val density = LocalDensity.current
        // Header height in pixels, converted to dp whenever it or the density changes
        val headerHeightPx = remember { mutableIntStateOf(0) }
        // For example, a 168 px header at density 3.0 becomes 56.dp. Reading intValue here means
        // each write from the header's onSizeChanged recomposes this card and recomputes the
        // value.
        val headerHeightDp = remember(headerHeightPx.intValue, density) {
            with(density) { headerHeightPx.intValue.toDp() }
        }

        CardHeader(stringResource(R.string.social_media_profiles))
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
        // Each added profile gets one row, in list order, with an editable handle, a platform icon
        // and a remove button.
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
    // AppTheme and Surface supply the theme colours and background that the screen expects at
    // runtime.
    AppTheme {
        Surface {
            ContactInfoScreen(uiState)
        }
    }
}

/**
 * Phone number field (ContactInfoPhoneFieldContent); each edit goes to uiState.
 */
@Composable
private fun ContactInfoPhoneField(
    keyboardController: SoftwareKeyboardController?,
    phone: String,
    uiState: ReferralContactUiState,
) {
    // The content object is built and invoked immediately. rememberUpdatedState keeps one State
    // across recompositions, and it always holds the newest phone value.
    ContactInfoPhoneFieldContent(keyboardController, rememberUpdatedState(phone), uiState)()
}

/**
 * Email field (ContactInfoEmailFieldContent); the keyboard's Done key hides the keyboard.
 */
@Composable
private fun ContactInfoEmailField(
    keyboardController: SoftwareKeyboardController?,
    email: String,
    uiState: ReferralContactUiState,
) {
    ContactInfoEmailFieldContent(keyboardController, rememberUpdatedState(email), uiState)()
}

/**
 * The "add" row of the social media card: tapping it opens a menu of the platforms not yet added,
 * placed under the row (its measured height) and as wide as the widest row measured.
 */
@Composable
private fun SocialMediaHeader(
    socialMediaOptions: List<SocialPlatform>,
    headerHeightPx: MutableIntState,
    headerHeightDp: Dp,
    uiState: ReferralContactUiState,
) {
    // Menu visibility is local to this row. Because it uses remember and not rememberSaveable, it
    // resets to closed if the composition is recreated.
    val expanded = remember { mutableStateOf(false) }
    val dropdownMenuWidth = remember { mutableIntStateOf(0) }
    val density = LocalDensity.current
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .onSizeChanged {
                // The header height is written to state owned by SocialMediaProfileCard, which
                // converts it to dp and passes it back as headerHeightDp.
                headerHeightPx.intValue = it.height
                SocialMediaProfileCardWidthTracker(dropdownMenuWidth)(it)
            }
            .clickable(enabled = socialMediaOptions.isNotEmpty()) {
                SocialMediaProfileCardToggle(expanded)(true)
            },
    ) {
        ListItem(
            headlineContent = {
                Text(
                    stringResource(
                        if (socialMediaOptions.isEmpty()) R.string.no_social_media_available else R.string.add
                    )
                )
            },
            trailingContent = { SocialMediaProfileCardTrailingIcon(expanded)() },
        )
        // The y offset is the header height negated, so a taller row shifts the menu further up
        // from its default position below the Box.
        DropdownMenu(
            expanded = expanded.value,
            onDismissRequest = SocialMediaProfileCardDismiss(expanded),
            offset = DpOffset(0.dp, -headerHeightDp),
            modifier = Modifier.width(with(density) { dropdownMenuWidth.intValue.toDp() }),
        ) {
            // Each item closes the menu before reporting the chosen platform. Without this, the
            // menu would stay open while the options change.
            socialMediaOptions.forEach { platform ->
                DropdownMenuItem(
                    text = { Text(stringResource(platform.networkName)) },
                    onClick = {
                        expanded.value = false
                        uiState.onSocialMediaSelected(platform)
                    },
                )
            }
        }
    }
}

/**
 * The profile's handle as an editable field labelled with the platform name.
 */
@Composable
private fun SocialMediaProfileHeadline(socialMedia: SocialMediaProfile, uiState: ReferralContactUiState) {
    // A null handle is shown as empty text. Each keystroke sends the profile object together with
    // the full new text to updateSocialMediaProfile.
    DayNightTextField(
        value = socialMedia.handle ?: "",
        onValueChange = { uiState.updateSocialMediaProfile(socialMedia, it) },
        modifier = Modifier.fillMaxWidth(),
        label = { Text(stringResource(socialMedia.platform.networkName)) },
        singleLine = true,
    )
}

@Composable
private fun SocialMediaProfileLeading(socialMedia: SocialMediaProfile) {
    // This when is used as a value and has no else branch, so it must cover every SocialPlatform.
    // Adding a platform will not compile until it is given an icon here.
    val icon = when (socialMedia.platform) {
        SocialPlatform.FACEBOOK -> R.drawable.facebook_24dp
        SocialPlatform.FACEBOOK_MESSENGER -> R.drawable.facebook_messenger_24dp
        SocialPlatform.GOOGLE_HANGOUTS -> R.drawable.google_hangouts_24dp
        SocialPlatform.INSTAGRAM -> R.drawable.ic_instagram_24
        SocialPlatform.KAKAO_TALK -> R.drawable.kakaotalk_24dp
        SocialPlatform.LINE -> R.drawable.line_24dp
        SocialPlatform.SKYPE -> R.drawable.skype_24dp
        SocialPlatform.WE_CHAT -> R.drawable.wechat_24dp
        SocialPlatform.WHATS_APP -> R.drawable.whatsapp_24dp
        SocialPlatform.OTHER -> R.drawable.ic_social_network_24dp
    }
    // Unlike the phone and email icons, this icon has a content description, so screen readers
    // announce the platform name.
    Icon(
        painter = painterResource(icon),
        contentDescription = stringResource(socialMedia.platform.networkName),
    )
}

@Composable
private fun SocialMediaProfileTrailing(uiState: ReferralContactUiState, socialMedia: SocialMediaProfile) {
    // The row's own profile object identifies which entry to remove.
    IconButton(onClick = { uiState.removeSocialMediaProfile(socialMedia) }) {
        Icon(Icons.Default.Close, contentDescription = stringResource(R.string.remove))
    }
}
