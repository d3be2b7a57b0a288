/*
 * Backs a security message screen: the message kind is read from saved navigation state when the
 * view model is created, and the button either opens device security settings and closes the app's
 * activities, or navigates back through the delegated ViewModelNav.
 */
package org.valnoria.ldstools.ux.security

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import org.valnoria.ldstools.ExternalIntents
import org.valnoria.ldstools.core.common.ext.require
import org.valnoria.ldstools.ui.compose.getActivity
import org.valnoria.ldstools.ui.nav.ViewModelNav
import org.valnoria.ldstools.ui.nav.ViewModelNavImpl

@HiltViewModel
class SecurityMessageViewModel @Inject constructor(
    private val externalIntents: ExternalIntents,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {

    val message = savedStateHandle.require<SecurityMessage>("message")

    fun onButtonClicked(context: Context) {
        when (message) {
            SecurityMessage.DEVICE_SECURITY_REQUIRED -> {
                externalIntents.openSecuritySettings(context)
                // Settings are opened first; if no activity is found for the context, settings
                // still open but nothing is finished.
                context.getActivity()?.finishAffinity()
            }

            // Goes back through the navigation delegate instead of opening settings.
            SecurityMessage.INFO_UNAVAILABLE -> popBackStack()
        }
    }

}
