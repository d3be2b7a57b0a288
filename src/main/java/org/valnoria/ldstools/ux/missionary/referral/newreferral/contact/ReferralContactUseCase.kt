/*
 * Builds the contact-entry state for a new referral: each call creates its own phone, email and
 * social-profile flows, exposes them read-only, and returns lambdas that are the only way to
 * change them. The platform options are derived from the profile list, so adding or removing a
 * profile changes which platforms can still be picked. Navigation to the contact-info route is
 * sent back through the supplied event callback.
 */
package org.valnoria.ldstools.ux.missionary.referral.newreferral.contact

import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.mapLatest
import org.valnoria.ldstools.core.data.covenantpath.SocialPlatform
import org.valnoria.ldstools.ux.missionary.referral.newreferral.AddContactInfoRoute
import org.valnoria.ldstools.ux.missionary.referral.newreferral.ReferralEvent
import org.valnoria.mobile.ext.stateInDefault

class ReferralContactUseCase @Inject constructor() {

    operator fun invoke(coroutineScope: CoroutineScope, sendEvent: (evnt: ReferralEvent) -> Unit): ReferralContactUiState {
        val phoneNumberFlow = MutableStateFlow("")
        val emailFlow = MutableStateFlow("")
        val socialMediaFlow = MutableStateFlow<List<SocialMediaProfile>>(emptyList())
        // Recomputed on every new profile list; for example, a list holding one FACEBOOK profile
        // yields every SocialPlatform entry except FACEBOOK, and the options start empty until the
        // first computation.
        val availablePlatformsFlow = socialMediaFlow.mapLatest { socialMediaList ->
            val usedPlatforms = socialMediaList.map { it.platform }.toSet()
            SocialPlatform.entries.filter { it !in usedPlatforms }
        }.stateInDefault(coroutineScope, emptyList())

        return ReferralContactUiState(
            phoneFlow = phoneNumberFlow.asStateFlow(),
            emailFlow = emailFlow.asStateFlow(),
            socialMediaListFlow = socialMediaFlow.asStateFlow(),
            socialMediaOptionsFlow = availablePlatformsFlow,
            onEmailChange = { emailFlow.value = it },
            onPhoneChange = { phoneNumberFlow.value = it },
            onSocialMediaSelected = { platform -> addSocialMediaProfile(socialMediaFlow, platform) },
            removeSocialMediaProfile = { profile -> socialMediaFlow.value -= profile },
            updateSocialMediaProfile = { profile, handle -> updateSocialMediaProfile(socialMediaFlow, profile, handle) },
            onAddContactInfoClicked = {
                sendEvent(ReferralEvent.Navigate(AddContactInfoRoute.createRoute()))
            },
        )
    }

    private fun addSocialMediaProfile(socialMediaFlow: MutableStateFlow<List<SocialMediaProfile>>, platform: SocialPlatform) {
        val usedPlatforms = socialMediaFlow.value.map { it.platform }.toSet()
        // Skips platforms already in the list, keeping at most one profile per platform; selecting
        // a used platform does nothing.
        if (platform !in usedPlatforms) {
            socialMediaFlow.value += SocialMediaProfile(platform = platform)
        }
    }

    private fun updateSocialMediaProfile(socialMediaFlow: MutableStateFlow<List<SocialMediaProfile>>, socialMediaProfile: SocialMediaProfile, newHandle: String) {
        val updatedList = socialMediaFlow.value.map {
            // Matches by data-class equality on both handle and platform, so with one profile per
            // platform at most one entry is rewritten.
            if (it == socialMediaProfile) {
                it.copy(handle = newHandle)
            } else {
                it
            }
        }
        socialMediaFlow.value = updatedList
    }
}
