/*
 * Collects navigation commands only while the group's lifecycle owner is at least in the given
 * state. Collection stops when the owner drops below that state and restarts when it returns.
 * Intent-based commands become activity starts and finishes, and each handled command is then
 * handed back to the view model.
 */
package org.valnoria.ldstools.ux.auth

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.valnoria.ldstools.ui.nav.ViewModelNavigator
import org.valnoria.mobile.ext.LifecycleGroup

fun SignInActivity.observeNavigatorWhenStarted(
    group: LifecycleGroup,
    state: Lifecycle.State,
    flow: Flow<ViewModelNavigator?>
) {
    group.lifecycleOwner.lifecycleScope.launch {
        group.lifecycleOwner.repeatOnLifecycle(state) {
            // collectLatest cancels the handling of an older command if a newer one arrives before
            // it finishes.
            flow.collectLatest { navigator ->
                when (navigator) {
                    is ViewModelNavigator.NavigateIntent -> startActivity(navigator.intent, navigator.options)
                    is ViewModelNavigator.Pop -> finish()
                    is ViewModelNavigator.PopAndNavigateIntent -> {
                        startActivity(navigator.intent, navigator.options)
                        finish()
                    }
                    ViewModelNavigator.Up -> finish()
                    is ViewModelNavigator.Navigate,
                    is ViewModelNavigator.PopAndNavigate,
                    is ViewModelNavigator.PopRouteAndNavigate -> error("Route Nav not supported")
                    else -> Unit
                }
                // Every non-null command goes back through resetNavigate, including those that
                // fall to else. Route commands throw before reaching this line.
                navigator?.let { viewModel.resetNavigate(it) }
            }
        }
    }
}
