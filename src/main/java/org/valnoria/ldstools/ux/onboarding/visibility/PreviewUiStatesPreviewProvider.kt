package org.valnoria.ldstools.ux.onboarding.visibility

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.AccountBox
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import kotlinx.coroutines.flow.MutableStateFlow
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.common.coroutine.MutableEventStateFlow
import org.valnoria.ldstools.core.data.PrivacyLevel
import org.valnoria.ldstools.model.datastore.AutoUpdateData
import org.valnoria.ldstools.repo.member.contact.ContactInfo
import org.valnoria.ldstools.repo.member.date.MemberPartialDateImpl
import org.valnoria.ldstools.repo.member.household.HouseholdPrivacyImpl
import org.valnoria.ldstools.repo.member.individual.IndividualPrivacyImpl
import org.valnoria.ldstools.ui.icons.AppIcons
import org.valnoria.ldstools.ui.icons.outlined.MobileTemple
import org.valnoria.ldstools.ui.image.ProfileImageRequestBuilder
import org.valnoria.ldstools.ux.autoupdate.AutoUpdateUiModel
import org.valnoria.ldstools.ux.directory.profile.edit.AdjustAddressEvent
import org.valnoria.ldstools.ux.directory.profile.edit.EditProfileUiState
import org.valnoria.ldstools.ux.directory.profile.edit.NamePrivacy
import org.valnoria.ldstools.ux.directory.profile.edit.ProfilePermissions
import org.valnoria.ldstools.ux.directory.profile.edit.Summary
import org.valnoria.ldstools.ux.directory.profile.edit.composables.PhotoActions

/**
 * Supplies sample onboarding UI states to Compose previews. The data is static: every callback is
 * a no-op, and each state holder is a MutableStateFlow (or MutableEventStateFlow) seeded once, so
 * interacting with a preview changes nothing beyond what the composable itself writes back into
 * these flows.
 */
class PreviewUiStatesPreviewProvider : PreviewParameterProvider<PreviewUiStates> {
    /**
     * Yields exactly one PreviewUiStates, so any preview using this provider renders a single
     * variant. Because this is a getter that builds the sequence on each access, every read gets
     * fresh flow instances; state changed in one preview does not leak into another.
     * EditProfileUiState takes most arguments by position, so their order must match its
     * constructor exactly. Adding, removing or reordering a parameter there can still compile here
     * when neighbouring types match, for example two MutableStateFlow(false) or two {} lambdas,
     * and silently wire a sample value to the wrong field. The profile sample mixes privacy levels
     * across fields (LEADERS, WARD, STAKE) so each level's label appears at least once. The two
     * photo settings differ in checked so both toggle states show. Auto-update starts disabled
     * and never run. Titles and descriptions are composable lambdas around stringResource, because
     * resources can only be resolved during composition.
     */
    override val values: Sequence<PreviewUiStates>
        get() = sequenceOf(
            PreviewUiStates(
                privacyUiState = PrivacyUiState(
                    moroniLink = "",
                    isPartOfPager = true,
                    inBehalfOfFlow = MutableStateFlow(null),
                    onAcknowledgeClicked = {},
                    onDeepLinkClicked = {},
                ),
                dataSettingsUiState = DataSettingsUiState(
                    photoSettingsFlow = MutableStateFlow(
                        listOf(
                            PhotoSetting(
                                primaryText = { stringResource(R.string.member_photos) },
                                secondaryText = { stringResource(R.string.member_photos_description) },
                                icon = Icons.Outlined.AccountBox,
                                checked = true,
                                toggle = {},
                            ),
                            PhotoSetting(
                                primaryText = { stringResource(R.string.other_photos) },
                                secondaryText = { stringResource(R.string.other_photos_description) },
                                icon = AppIcons.Outlined.MobileTemple,
                                checked = false,
                                toggle = {},
                            ),
                        )
                    ),
                    autoUpdateSettingsFlow = MutableStateFlow(
                        AutoUpdateUiModel(
                            data = AutoUpdateData(
                                autoUpdateEnabled = false,
                                wifiOnly = false,
                            ),
                            toggleAutoUpdate = {},
                            toggleWifiOnly = {},
                        )
                    ),
                ),
                editProfileUiState = EditProfileUiState(
                    individualFlow = MutableStateFlow(
                        ContactInfo(
                            individualId = 0,
                            displayName = "Ganon J Dorf",
                            preferredName = "Ganon J Dorf",
                            officialName = "Ganon",
                            birthDate = MemberPartialDateImpl(
                                month = 5,
                                day = 10,
                                year = 1980,
                            ),
                            address = "1234 Zora's Domain",
                            lat = 123.123,
                            lng = -123.123,
                            householdPrivacy = HouseholdPrivacyImpl(
                                addressPrivacy = PrivacyLevel.LEADERS,
                                coordinatesPrivacy = PrivacyLevel.WARD,
                                photoPrivacy = PrivacyLevel.STAKE,
                            ),
                            individualPrivacy = IndividualPrivacyImpl(
                                birthDayAndMonthPrivacy = PrivacyLevel.LEADERS,
                            ),
                        )
                    ),
                    namePrivacyFlow = MutableStateFlow(
                        NamePrivacy(
                            fullName = PrivacyLevel.STAKE,
                            preferredName = PrivacyLevel.LEADERS,
                            hasPreferredName = false,
                        )
                    ),
                    MutableStateFlow(null),
                    MutableStateFlow(emptyList()),
                    MutableStateFlow(emptyList()),
                    MutableStateFlow(ProfileImageRequestBuilder(null, null, null, false)),
                    MutableStateFlow(ProfileImageRequestBuilder(null, null, null, false)),
                    MutableStateFlow(null),
                    MutableStateFlow(null),
                    MutableEventStateFlow(emptyList()),
                    MutableStateFlow(Summary(emptyList(), emptyList(), emptyList())),
                    MutableStateFlow(""),
                    MutableStateFlow(ProfilePermissions(true, true, true, true, true)),
                    MutableStateFlow(false),
                    MutableStateFlow(false),
                    MutableEventStateFlow(null),
                    MutableEventStateFlow(null),
                    { "" },
                    { "" },
                    MutableStateFlow(false),
                    PhotoActions({}, {}, {}, {}),
                    {},
                    {},
                    {},
                    { _, _, _ -> },
                    {},
                    {},
                    {},
                    MutableStateFlow(AdjustAddressEvent {}),
                    {},
                    {},
                    {},
                    {},
                    {},
                )
            )
        )
}
