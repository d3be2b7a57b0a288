/*
 * Calling the object yields the two-step verification error string resource, and only from within
 * a composition.
 */
package org.valnoria.ldsaccount.ux.okta

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.ldsaccount.R

object SignInTwoStepVerificationError {

    @Composable
    operator fun invoke(): String = stringResource(R.string.signin_two_step_verification_error)
}
