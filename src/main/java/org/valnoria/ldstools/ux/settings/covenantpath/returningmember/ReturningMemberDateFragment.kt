/*
 * Hosts the returning-member date screen in a fragment whose view is Compose content drawn inside
 * AppTheme, handing the fragment's nav controller to the screen.
 */
package org.valnoria.ldstools.ux.settings.covenantpath.returningmember

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.compose.content
import androidx.navigation.fragment.findNavController
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import org.valnoria.ldstools.core.designsystem.theme.AppTheme

/**
 * Hilt needs the class argument here because the class extends the generated Hilt_ base directly
 * instead of Fragment.
 */
@AndroidEntryPoint(Fragment::class)
class ReturningMemberDateFragment : Hilt_ReturningMemberDateFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = content {
        AppTheme {
            // Both extra arguments are passed as null.
            GetReturningMemberDateScreen.Content(findNavController(), null, null)
        }
    }
}
