/*
 * Sets up the two-step verification step for one factor by writing the supporting text shown to
 * the user and, for SMS, email and push, sending the challenge first. The factor and state token
 * come from currentSignInResult, so a sign-in result must already be stored. If either is missing,
 * nothing is sent and the text stays unchanged. TOTP only gets a description, and other factor
 * types are ignored.
 */
package org.valnoria.ldsaccount.ux.okta

import android.app.Application
import org.valnoria.ldsaccount.R
import org.valnoria.ldsaccount.model.domain.OktaFactorId
import org.valnoria.ldsaccount.okta.dto.type.OktaAuthNFactorProviderType
import org.valnoria.ldsaccount.okta.dto.type.OktaAuthNFactorType

@Suppress("DuplicatedCode")
private suspend fun SignInViewModel.sendFactorChallenge(factorType: OktaAuthNFactorType, factorProviderType: OktaAuthNFactorProviderType) {
    when (factorType) {
        OktaAuthNFactorType.TOTP -> {
            // The provider's display name, read from its name resource, is inserted into the TOTP
            // description.
            val factorProviderName = getApplication<Application>().getString(factorProviderType.nameResId)
            _twoStepSupportingTextFlow.value = getApplication<Application>().getString(R.string.signin_enter_code_totp_description, factorProviderName)
        }

        OktaAuthNFactorType.SMS, OktaAuthNFactorType.EMAIL, OktaAuthNFactorType.PUSH -> {
            val factor = currentSignInResult?.getFactor(factorType)
            val stateToken = currentSignInResult?.stateToken

            // The challenge call needs both values, and a null factor means the stored result has
            // no factor of this type.
            if (factor != null && stateToken != null) {
                authenticationManager.sendFactorChallenge(OktaFactorId(factor.id), stateToken)

                // the sign-in result may have been replaced while the challenge was being sent
                if (currentSignInResult?.getFactor(factorType) != null) {
                    // The texts use the factor captured before the send, not the one from a fresh
                    // lookup.
                    when (factorType) {
                        OktaAuthNFactorType.SMS ->
                            _twoStepSupportingTextFlow.value = getApplication<Application>().getString(R.string.signin_enter_code_sms_description, factor.phoneNumber)

                        OktaAuthNFactorType.EMAIL ->
                            _twoStepSupportingTextFlow.value = getApplication<Application>().getString(R.string.signin_enter_code_email_description, factor.email)

                        OktaAuthNFactorType.PUSH -> {
                            _twoStepSupportingTextFlow.value = getApplication<Application>().getString(R.string.signin_push, factor.deviceName)
                            // Suspends after the prompt is shown, so this function returns only
                            // once awaitPushResponse does.
                            awaitPushResponse(OktaFactorId(factor.id), stateToken)
                        }

                        else -> _twoStepSupportingTextFlow.value = ""
                    }
                }
            }
        }

        else -> {}
    }
}
