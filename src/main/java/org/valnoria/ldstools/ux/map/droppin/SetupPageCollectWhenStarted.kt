/*
 * Forwards each filter text from the flow to the view model's filter, paired with the activity's
 * map extent as read at that moment.
 */
package org.valnoria.ldstools.ux.map.droppin

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import org.valnoria.mobile.ext.LifecycleGroup

class SetupPageCollectWhenStarted(
    private val group: LifecycleGroup,
    private val state: Lifecycle.State,
    private val flow: Flow<CharSequence>,
    private val activity: DropPinOnMapActivity,
) {

    suspend fun run() {
        // Collection is cancelled when the lifecycle falls below the given state and restarted
        // when it returns; run suspends until the owner is destroyed.
        group.lifecycleOwner.repeatOnLifecycle(state) {
            flow.collect { charSequence ->
                activity.viewModel.onFilter(
                    charSequence.toString(),
                    activity.extentLatLngBounds,
                )
            }
        }
    }
}
