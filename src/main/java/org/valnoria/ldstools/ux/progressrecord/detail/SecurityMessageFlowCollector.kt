/*
 * Watches a flag flow; each false emission leaves the current screen and opens the security
 * message activity with INFO_UNAVAILABLE, while true is ignored.
 */
package org.valnoria.ldstools.ux.progressrecord.detail

import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import org.valnoria.ldstools.MainNavDirections
import org.valnoria.ldstools.ux.security.SecurityMessage

class SecurityMessageFlowCollector(val flow: Flow<Boolean>, val fragment: ProgressRecordDetailsFragment) {

    suspend fun collect() {
        flow.collectLatest { result ->
            if (!result) {
                // Popping before navigating drops the current destination, so backing out of the
                // message skips it.
                fragment.findNavController().apply {
                    popBackStack()
                    navigate(
                        MainNavDirections.actionGlobalSecurityMessageActivity(SecurityMessage.INFO_UNAVAILABLE)
                    )
                }
            }
        }
    }
}
