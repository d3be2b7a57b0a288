/*
 * Calling the object yields the no-internet string resource, and only from within a composition.
 */
package org.valnoria.ldsaccount.ux.okta

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.ldsaccount.R

object SignInTwoStepNoInternet {

    @Composable
    operator fun invoke(): String = stringResource(R.string.no_internet)
}
