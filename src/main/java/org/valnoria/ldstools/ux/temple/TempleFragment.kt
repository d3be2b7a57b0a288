/*
 * Hosts the temple UI in a fragment by returning a ComposeView whose content wraps
 * TempleScreen.Content in AppTheme, passing it the navigation controller found from the view and
 * the activity's window size.
 */
package org.valnoria.ldstools.ux.temple

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.findNavController
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.valnoria.ldstools.model.repository.temple.TempleRepository
import org.valnoria.ldstools.ui.theme.AppTheme
import org.valnoria.mobile.ui.compose.rememberWindowSize
import androidx.fragment.app.Fragment

@AndroidEntryPoint(Fragment::class)
class TempleFragment : Hilt_TempleFragment() {

    /**
     * Hilt sets this lateinit field on injection, and reading it before that throws.
     */
    @Inject
    lateinit var templeRepository: TempleRepository

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        ComposeView(inflater.context).apply {
            setContent {
                AppTheme {
                    // findNavController here is the View extension called on this ComposeView, so
                    // it is looked up through the view's parents when the content composes.
                    TempleScreen.Content(
                        navController = findNavController(),
                        windowSize = requireActivity().rememberWindowSize()
                    )
                }
            }
        }
}
