package org.valnoria.ldstools.core.ui.nav

import android.content.Intent
import android.os.Bundle
import androidx.navigation.NavOptions
import kotlinx.coroutines.flow.StateFlow

/**
 * Lets a view model request navigation without holding a controller; requests arrive as a single
 * pending value on navigatorFlow.
 */
interface ViewModelNav {
    fun navigate(route: String, popAndNavigate: Boolean = false, options: NavOptions? = null)
    fun navigate(route: String, popToRoute: String, inclusive: Boolean = true, options: NavOptions? = null)
    fun navigate(intent: Intent, popAndNavigate: Boolean = false, clearTask: Boolean = false, bundle: Bundle? = null)
    /**
     * Must be passed the exact pending value read from navigatorFlow so only that request is
     * cleared.
     */
    fun resetNavigate(viewModelNavigator: ViewModelNavigator)
    fun popBackStack(route: String? = null, inclusive: Boolean = false)

    /**
     * Null means no navigation is pending.
     */
    val navigatorFlow: StateFlow<ViewModelNavigator?>
}
