/*
 * Hosts the move-records screen in a fragment. It returns a ComposeView that draws
 * MoveMemberScreen.Content inside AppTheme and passes it this fragment's NavController.
 */
package org.valnoria.ldstools.ux.members.move

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import dagger.hilt.android.AndroidEntryPoint

import org.valnoria.ldstools.ui.theme.AppTheme

/**
 * With this annotation form, Hilt generates Hilt_MoveMemberFragment, and the class must extend it
 * for injection to work.
 */
@AndroidEntryPoint(Fragment::class)
class MoveMemberFragment : Hilt_MoveMemberFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(inflater.context).apply {
        setContent {
            AppTheme {
                // findNavController runs inside the composition, which happens after the view is
                // attached.
                MoveMemberScreen.Content(navController = findNavController())
            }
        }
    }
}
