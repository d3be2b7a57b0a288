package org.valnoria.ldstools.ux.digitalrecommend.photo

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.compose.gestures.panAndZoom
import org.valnoria.ldstools.ux.digitalrecommend.DigitalRecommendUserInfo

@Composable
internal fun ViewPhoto(
    info: DigitalRecommendUserInfo,
    modifier: Modifier = Modifier,
    maxScale: Float = 4f,
    minScale: Float = 1f,
) {
    // Kept across recompositions, so the message stays until the next image state change.
    var error by remember { mutableStateOf(false) }
    val context = LocalContext.current
    Box(
        modifier = modifier.background(Color.Black),
        contentAlignment = Alignment.Center
    ) {
        AsyncImage(
            model = info.imageRequestBuilder?.build(context),
            contentDescription = info.name,
            modifier = Modifier
                .fillMaxSize()
                .panAndZoom(minScale, maxScale),
            onState = { error = it is AsyncImagePainter.State.Error }
        )
        // The message only covers a failed load; while loading or with no image builder, the black
        // box shows nothing else.
        if (error) {
            val noImageMessage = stringResource(id = R.string.photo_no_image)
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                text = noImageMessage,
                color = Color.White,
                textAlign = TextAlign.Center,
            )
        }
    }
}
