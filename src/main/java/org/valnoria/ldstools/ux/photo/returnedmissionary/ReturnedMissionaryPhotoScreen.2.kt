package org.valnoria.ldstools.ux.photo.returnedmissionary

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import coil.compose.AsyncImage
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.compose.gestures.panAndZoom

@Composable
fun ZoomableImage(
    imageModel: Any?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    maxScale: Float = 4f,
    minScale: Float = 0.7f,
) {
    // Starts false for each composition; once set true by a failed load, the image branch is
    // dropped and only the placeholder text shows until recomposition resets it.
    var showError by remember { mutableStateOf(false) }
    Box(
        modifier = modifier.background(Color.Black),
        contentAlignment = Alignment.Center
    ) {
        if (imageModel != null && !showError) {
            // Pan and zoom sit on this wrapper, not on the image, so the gesture area always fills
            // the box even before the image has loaded.
            Box(Modifier.fillMaxSize().panAndZoom(minScale, maxScale), contentAlignment = Alignment.Center) {
                AsyncImage(
                    model = imageModel,
                    contentDescription = contentDescription,
                    onLoading = { showError = false },
                    onSuccess = { showError = false },
                    onError = { showError = true },
                    modifier = Modifier.fillMaxSize()
                )
            }

        } else {
            // Shown both when no model is given and after a load error.
            Text(text = stringResource(R.string.photo_no_image))
        }
    }
}
