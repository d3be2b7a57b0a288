/*
 * Keeps composable lambdas as object properties, so each one is created once and the same instance
 * can be passed to the missionary screen's snackbar host and new-referral icon slot.
 */
package org.valnoria.ldstools.ux.missionary

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.ldstools.R

object ComposableSingletonsMissionaryScreen {
    internal val snackbar: @Composable (SnackbarData) -> Unit = { it: SnackbarData ->
        Snackbar(it)
    }
    /**
     * The icon's content description is read from the referral_new_referral string resource during
     * composition.
     */
    internal val newReferralIcon: @Composable () -> Unit = {
        Icon(Icons.Rounded.Add, stringResource(R.string.referral_new_referral))
    }
}
