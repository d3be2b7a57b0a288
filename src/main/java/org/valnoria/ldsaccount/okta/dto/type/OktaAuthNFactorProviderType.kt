/*
 * Names the provider of a sign-in factor, and each constant carries a string resource for its
 * label.
 */
package org.valnoria.ldsaccount.okta.dto.type

import androidx.annotation.StringRes
import org.valnoria.ldsaccount.R

enum class OktaAuthNFactorProviderType(@StringRes val nameResId: Int) {
    UNKNOWN(R.string.signin_authenticator_other),
    OKTA(R.string.signin_authenticator_okta),
    GOOGLE(R.string.signin_authenticator_google),
}
