/*
 * Shows a blank screen until the activity's startup flow reports completion, then replaces itself
 * with the home screen. Collection runs only while the view is at least started. The router is
 * removed from the back stack before home opens, so back never returns here.
 */
package org.valnoria.ldstools.ux.initialrouter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.valnoria.ldstools.model.datastore.UserPreferenceDataSource
import org.valnoria.ldstools.ux.home.HomeRoute
import org.valnoria.ldstools.ux.main.StartupViewModel
import org.valnoria.mobile.ext.LifecycleGroup
import org.valnoria.mobile.navigation.navigate
import org.valnoria.mobile.navigation.popBackStack
import androidx.navigation.fragment.findNavController

@AndroidEntryPoint(Fragment::class)
class InitialRouterFragment : Hilt_InitialRouterFragment() {
    @Inject
    lateinit var userPreferenceDataSource: UserPreferenceDataSource

    /**
     * Scoped to the host activity, so this is the same StartupViewModel the activity and its other
     * fragments share.
     */
    private val startupViewModel by activityViewModels<StartupViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = View(inflater.context)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val group = LifecycleGroup(viewLifecycleOwner)
        val startupCompleteFlow = startupViewModel.startupCompleteFlow

        // Once startup is complete, replace this router with the home screen
        group.lifecycleOwner.lifecycleScope.launch {
            // Collection restarts each time the view reaches STARTED and stops when the view is
            // stopped.
            group.lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // A false value does nothing, so the router keeps waiting for a later true.
                startupCompleteFlow.collectLatest { complete ->
                    if (complete) {
                        val navController = findNavController()
                        val route = HomeRoute.createRoute()
                        // Popping inclusively removes this router itself, so back from home skips
                        // this blank screen.
                        navController.popBackStack(InitialRouterRoute.routeDefinition, inclusive = true)
                        navController.navigate(route)
                    }
                }
            }
        }
    }
}
