/*
 * Hosts the officiator screen in Compose: onCreateView returns a ComposeView whose content wraps
 * UnitOfficiatorScreen.Content in AppTheme and hands it this fragment's navigation controller.
 */
package org.valnoria.ldstools.ux.record.ordinances.officiator.unit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import org.valnoria.ldstools.ui.theme.AppTheme
import androidx.fragment.app.Fragment

/**
 * Hilt generates the Hilt_UnitOfficiatorFragment base class extended here, and that base performs
 * the dependency injection.
 */
@AndroidEntryPoint(Fragment::class)
class UnitOfficiatorFragment : Hilt_UnitOfficiatorFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    UnitOfficiatorScreen.Content(findNavController())
                }
            }
        }
    }

    companion object {
        const val OFFICIANT_MRN_AND_UNIT_NUMBER = "OFFICIANT_MRN_AND_UNIT_NUMBER"
    }
}
