/*
 * Shows the image-cropping screen by wiring an ImageCropViewModel from Hilt to the NavController
 * and drawing the cropper from the model's uiState.
 */
package org.valnoria.ldstools.ux.photo.crop

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import org.valnoria.ldstools.ui.nav.HandleNavigation

object CropImageScreen {
    @Composable
    fun Content(
        navController: NavController,
        model: ImageCropViewModel = hiltViewModel()
    ) {
        val events by model.eventsFlow.collectAsStateWithLifecycle()
        // Nothing happens while the collected value is null; otherwise the event is passed back to
        // the model together with the NavController.
        events?.let {
            model.handleEvents(navController, it)
        }

        HandleNavigation(model, navController)

        ImageCropperScreen(model.uiState)
    }
}
