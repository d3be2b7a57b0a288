/*
 * Puts the returned missionary photo screen on screen through a ComposeView, themed by AppTheme
 * and driven by the fragment's NavController.
 */
package org.valnoria.ldstools.ux.photo.returnedmissionary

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
 * Hosts ReturnedMissionaryPhotoScreen in the main navigation graph (ReturnedMissionaryPhotoRoute).
 */
@AndroidEntryPoint(Fragment::class)
class ReturnedMissionaryPhotoFragment : Hilt_ReturnedMissionaryPhotoFragment() {

    /**
     * The screen receives only the NavController. The Bundle and container passed in here are
     * never used, and findNavController runs at composition time, not during this call.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(inflater.context).apply {
        setContent {
            AppTheme {
                ReturnedMissionaryPhotoScreen.Content(findNavController())
            }
        }
    }
}
