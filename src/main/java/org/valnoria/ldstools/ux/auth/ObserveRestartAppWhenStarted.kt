/*
 * Restarts the app when the flow emits a non-null intent while the lifecycle is in the given
 * state. It finishes the activities in this task affinity, launches the intent and resets the flow
 * with it.
 */
package org.valnoria.ldstools.ux.auth

import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.valnoria.mobile.ext.LifecycleGroup

fun SignInActivity.observeRestartAppWhenStarted(
    group: LifecycleGroup,
    state: Lifecycle.State,
    flow: Flow<Intent?>
) {
    group.lifecycleOwner.lifecycleScope.launch {
        group.lifecycleOwner.repeatOnLifecycle(state) {
            flow.collectLatest {
                // Null emissions are ignored.
                if (it != null) {
                    finishAffinity()
                    startActivity(it)
                    viewModel.restartAppFlow.reset(it)
                }
            }
        }
    }
}
