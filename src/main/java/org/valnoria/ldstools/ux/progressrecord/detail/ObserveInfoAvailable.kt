package org.valnoria.ldstools.ux.progressrecord.detail

import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import org.valnoria.ldstools.MainNavDirections
import org.valnoria.ldstools.ux.security.SecurityMessage

// Leaves this screen and shows the security message once the info is no longer available.
internal suspend fun ProgressRecordDetailsFragment.observeInfoAvailable(flow: Flow<Boolean>) {
    // A true value does nothing, and repeated false values navigate again each time.
    flow
        .collectLatest { infoAvailable ->
            if (!infoAvailable) {
                // Pops this screen first so that going back from the security message does not
                // return to the unavailable info.
                findNavController().apply {
                    popBackStack()
                    navigate(MainNavDirections.actionGlobalSecurityMessageActivity(SecurityMessage.INFO_UNAVAILABLE))
                }
            }
        }
}
