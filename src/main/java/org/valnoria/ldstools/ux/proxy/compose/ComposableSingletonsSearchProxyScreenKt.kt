/*
 * Keeps two reusable composable lambdas for the proxy search screen: a localized update-permission
 * label and a fixed-size placeholder photo.
 */
package org.valnoria.ldstools.ux.proxy.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.compose3.image.PersonPhoto

object ComposableSingletonsSearchProxyScreen {
    /**
     * The RowScope receiver matches the row-shaped content slot that buttons take.
     */
    internal val updatePermissionButtonLabel: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(id = R.string.update_permission))
    }

    /**
     * Passes null for both photo arguments and fixes the size at 40 dp.
     */
    internal val placeholderPhoto: @Composable () -> Unit = {
        PersonPhoto(null, null, Modifier.size(40.dp))
    }
}
