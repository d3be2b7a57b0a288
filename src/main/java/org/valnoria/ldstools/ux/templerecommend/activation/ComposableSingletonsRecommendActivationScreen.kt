/*
 * Holds two prebuilt composable lambdas for the new tag label and an add icon, created once as
 * object vals and reused by callers.
 */
package org.valnoria.ldstools.ux.templerecommend.activation

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.ldstools.R

/**
 * Shared composable content used by the recommend activation screen.
 */
object ComposableSingletonsRecommendActivationScreen {
    val newTagText: @Composable () -> Unit = {
        Text(stringResource(R.string.new_tag))
    }

    /**
     * The content description is the same new tag string as the text label, so both read alike to
     * accessibility services.
     */
    val addIcon: @Composable () -> Unit = {
        Icon(Icons.Filled.Add, stringResource(R.string.new_tag))
    }
}
