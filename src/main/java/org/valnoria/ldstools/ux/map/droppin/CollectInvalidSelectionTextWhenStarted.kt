/*
 * Runs invalid-selection text collection only while the lifecycle owner is at least the given
 * state.
 */
package org.valnoria.ldstools.ux.map.droppin

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import org.valnoria.mobile.ext.LifecycleGroup

suspend fun LifecycleGroup.collectInvalidSelectionTextWhenStarted(
    state: Lifecycle.State,
    flow: Flow<CharSequence>,
    activity: DropPinOnMapActivity,
) = lifecycleOwner.repeatOnLifecycle(state) {
    flow.collectInvalidSelectionText(activity)
}
