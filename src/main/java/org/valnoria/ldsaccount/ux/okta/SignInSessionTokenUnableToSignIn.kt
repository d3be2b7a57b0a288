/*
 * Calling the object yields the unable-to-sign-in string resource, and only from within a
 * composition.
 */
package org.valnoria.ldsaccount.ux.okta

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.ldsaccount.R

object SignInSessionTokenUnableToSignIn {

    @Composable
    operator fun invoke(): String = stringResource(R.string.unable_to_signin)
}
