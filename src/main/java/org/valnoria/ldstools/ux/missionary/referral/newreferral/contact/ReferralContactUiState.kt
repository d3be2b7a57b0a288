/*
 * Holds the contact section's observable values beside the callbacks that change them: a screen
 * collects phone, email and social profiles from StateFlows and reports each edit through a
 * lambda.
 */
package org.valnoria.ldstools.ux.missionary.referral.newreferral.contact

import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.core.data.covenantpath.SocialPlatform

/**
 * Profiles already added and platforms offered for selection arrive as separate flows.
 */
data class ReferralContactUiState(
    val phoneFlow: StateFlow<String>,
    val emailFlow: StateFlow<String>,
    val socialMediaListFlow: StateFlow<List<SocialMediaProfile>>,
    val socialMediaOptionsFlow: StateFlow<List<SocialPlatform>>,
    val onEmailChange: (String) -> Unit,
    val onPhoneChange: (String) -> Unit,
    val onSocialMediaSelected: (SocialPlatform) -> Unit,
    val removeSocialMediaProfile: (SocialMediaProfile) -> Unit,
    val updateSocialMediaProfile: (SocialMediaProfile, String) -> Unit,
    val onAddContactInfoClicked: () -> Unit,
)
