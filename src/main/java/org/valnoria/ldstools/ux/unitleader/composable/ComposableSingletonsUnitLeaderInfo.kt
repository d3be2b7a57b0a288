/*
 * Holds four stored composable lambdas, each drawing a single icon: a placeholder vector from
 * UiConfig, then phone, message and email icons tinted with the theme's primary color. The theme
 * color and the string resource are read only when a lambda runs inside a composition.
 */
package org.valnoria.ldstools.ux.unitleader.composable

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Message
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.ldstools.R
import org.valnoria.ldstools.model.config.UiConfig

/**
 * The suppressions allow property names such as lambda_1, which break the usual naming rules.
 */
@Suppress("FunctionName", "ObjectPropertyName")
internal object ComposableSingletonsUnitLeaderInfo {
    /**
     * No tint is passed, so this icon takes Icon's default content color.
     */
    var lambda_1: @Composable () -> Unit = @Composable {
        Icon(
            imageVector = UiConfig.getPlaceholderVector(),
            contentDescription = null,
        )
    }

    /**
     * Decorative, because its content description is null.
     */
    var lambda_2: @Composable () -> Unit = @Composable {
        Icon(
            imageVector = Icons.Default.Phone,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.primary,
        )
    }

    var lambda_3: @Composable () -> Unit = @Composable {
        // Of the four icons, only this one has a content description, taken from a localized
        // string.
        Icon(
            imageVector = Icons.AutoMirrored.Filled.Message,
            contentDescription = stringResource(R.string.ext_intent_send_text),
            tint = MaterialTheme.colorScheme.primary,
        )
    }

    var lambda_4: @Composable () -> Unit = @Composable {
        Icon(
            imageVector = Icons.Default.Email,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.primary,
        )
    }
}
