/*
 * Holds four fixed composable lambdas for the unit leader screen: a thumbnail placeholder, an
 * address pin, a directions icon and a centered loading spinner. Each is built once when the
 * object is first used, so every reference hands Compose the same lambda instance. They share no
 * state and read theme colors or resources only when composed.
 */
package org.valnoria.ldstools.ux.unitleader

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Directions
import androidx.compose.material.icons.filled.Place
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import org.valnoria.ldstools.R
import org.valnoria.ldstools.model.config.UiConfig

@Suppress("ObjectPropertyName", "ObjectPropertyNaming")
object ComposableSingletonsUnitLeaderScreen {

    /**
     * The icon is sized from the thumbnailPhotoSize dimension and has no content description, so
     * accessibility services skip it.
     */
    @JvmField
    val photoPlaceholder: @Composable () -> Unit = {
        Icon(
            modifier = Modifier.size(dimensionResource(R.dimen.thumbnailPhotoSize)),
            imageVector = UiConfig.placeholderVector,
            contentDescription = null,
        )
    }

    @JvmField
    val unitAddressIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Place,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.primary,
        )
    }

    /**
     * This is the only icon here with a localized description.
     */
    @JvmField
    val directionsIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Directions,
            contentDescription = stringResource(id = R.string.maps_get_directions),
            tint = MaterialTheme.colorScheme.primary,
        )
    }

    /**
     * The AnimatedVisibilityScope receiver limits this to AnimatedVisibility content, and
     * fillMaxWidth followed by wrapContentSize centers the spinner across the full width.
     */
    @JvmField
    val loadingIndicator: @Composable() AnimatedVisibilityScope.() -> Unit = {
        CircularProgressIndicator(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentSize(),
        )
    }
}
