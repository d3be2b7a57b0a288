/*
 * Serves as a blank start destination that at once redirects to the screen saved in user
 * preferences. It falls back to the directory entry when the saved nav id is zero, and it removes
 * itself from the back stack so Back does not return here.
 */
package org.valnoria.ldstools.ux.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.valnoria.ldstools.R
import org.valnoria.ldstools.model.prefs.UserPrefs
import org.valnoria.ldstools.ux.drawer.DrawerEntry

@AndroidEntryPoint(Fragment::class)
class InitialRouterFragment : Hilt_InitialRouterFragment() {
    @Inject
    lateinit var userPrefs: UserPrefs
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A bare placeholder view, since nothing is shown before the redirect.
        return View(inflater.context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        findNavController().let { controller ->
            var navId = userPrefs.drawerEntry.navId
            // A zero id cannot be navigated to, so DIRECTORY's destination is used instead.
            if (navId == 0) navId = DrawerEntry.DIRECTORY.navId
            // Passing true pops initialRouterFragment itself as well as anything above it.
            controller.popBackStack(R.id.initialRouterFragment, true)
            controller.navigate(navId)
        }
    }
}
