/*
 * Connects the sign-out view model's navigator flow to HandleNav, then draws SignOutScreen. By
 * default the model comes from Hilt.
 */
package org.valnoria.ldstools.ux.signout

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel

object SignOutScreen {
    @Composable
    fun Content(model: SignOutViewModel = hiltViewModel()) {
        HandleNav(model.navigatorFlow)
        SignOutScreen()
    }
}
