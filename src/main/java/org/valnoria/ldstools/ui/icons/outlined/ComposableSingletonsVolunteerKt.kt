/*
 * Supplies two composable lambdas for the outlined Volunteer icon, and lambda-2 shows lambda-1
 * inside a default Surface.
 */
package org.valnoria.ldstools.ui.icons.outlined

import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import org.valnoria.ldstools.ui.icons.AppIcons

/**
 * Silences the naming inspection that the hyphenated backtick property names would otherwise
 * trigger.
 */
@Suppress("ObjectPropertyName")
object ComposableSingletonsVolunteerKt {
    internal val `lambda-1`: @Composable () -> Unit = {
        Icon(imageVector = AppIcons.Outlined.Volunteer, contentDescription = null)
    }
    /**
     * Reads lambda-1 each time it is invoked, so any change to lambda-1 also changes what this
     * draws.
     */
    internal val `lambda-2`: @Composable () -> Unit = { Surface(content = `lambda-1`) }
}
