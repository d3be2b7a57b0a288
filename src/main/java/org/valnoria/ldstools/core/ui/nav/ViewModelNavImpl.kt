/*
 * Keeps at most one pending navigation request in a MutableStateFlow that HandleNavigation
 * observes. Every request method wraps its arguments in a ViewModelNavigator variant and stores it
 * with compareAndSet(null, ...). resetNavigate clears the slot with compareAndSet(request, null),
 * which compares by equality.
 */
package org.valnoria.ldstools.core.ui.nav

import android.content.Intent
import android.os.Bundle
import androidx.navigation.NavOptions
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class ViewModelNavImpl : ViewModelNav {
    // Holds at most one pending navigation; new requests are ignored until it is reset
    private val _navigatorFlow = MutableStateFlow<ViewModelNavigator?>(null)
    override val navigatorFlow = _navigatorFlow.asStateFlow()

    override fun navigate(route: String, popAndNavigate: Boolean, options: NavOptions?) {
        // popAndNavigate picks PopAndNavigate over Navigate; options pass through unchanged to
        // either.
        val vmNav = if (popAndNavigate) {
            ViewModelNavigator.PopAndNavigate(route, options)
        } else {
            ViewModelNavigator.Navigate(route, options)
        }
        // Returns false without effect if a request is already pending, so two quick taps yield
        // only the first navigation.
        _navigatorFlow.compareAndSet(null, vmNav)
    }

    override fun navigate(route: String, popToRoute: String, inclusive: Boolean, options: NavOptions?) {
        val vmNav = ViewModelNavigator.PopRouteAndNavigate(route, popToRoute, inclusive, options)
        _navigatorFlow.compareAndSet(null, vmNav)
    }

    override fun navigate(
        intent: Intent,
        popAndNavigate: Boolean,
        clearTask: Boolean,
        bundle: Bundle?,
    ) {
        val vmNav = if (popAndNavigate) {
            ViewModelNavigator.PopAndNavigateIntent(intent, bundle)
        } else {
            // clearTask reaches only NavigateIntent; with popAndNavigate true it is not passed on.
            ViewModelNavigator.NavigateIntent(intent, bundle, clearTask)
        }
        _navigatorFlow.compareAndSet(null, vmNav)
    }

    /**
     * Not part of ViewModelNav, so callers need the concrete type to post a ready-made navigator;
     * navigateUp below is likewise outside the interface.
     */
    fun navigate(viewModelNavigator: ViewModelNavigator) {
        _navigatorFlow.compareAndSet(null, viewModelNavigator)
    }

    fun navigateUp() {
        _navigatorFlow.compareAndSet(null, ViewModelNavigator.Up)
    }

    override fun popBackStack(route: String?, inclusive: Boolean) {
        val vmNav = ViewModelNavigator.Pop(route, inclusive)
        _navigatorFlow.compareAndSet(null, vmNav)
    }

    override fun resetNavigate(viewModelNavigator: ViewModelNavigator) {
        // Clears only if the pending value equals viewModelNavigator, so a late reset for an older
        // request cannot wipe a newer one.
        _navigatorFlow.compareAndSet(viewModelNavigator, null)
    }
}
