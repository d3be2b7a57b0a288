/*
 * Keeps four fixed composable lambdas as shared values for the directory list: a full-width
 * placeholder item, a rounded bar, a person photo with no data and an empty slot.
 */
package org.valnoria.ldstools.ux.directory.list

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import org.valnoria.ldstools.ui.compose3.image.PersonPhoto

object `ComposableSingletons$DirectoryListScreenKt` {
    internal val lambda_1: @Composable LazyItemScope.() -> Unit = { Placeholder(Modifier.fillMaxWidth()) }

    /**
     * Padding comes before clip and background, so the rounded fill covers only the lower 10dp of
     * the 12dp height, across a third of the width.
     */
    internal val lambda_2: @Composable () -> Unit = { Box(modifier = Modifier.fillMaxWidth(0.33f).height(12.dp).padding(top = 2.dp).clip(shape = CircleShape).background(color = MaterialTheme.colorScheme.surfaceVariant)) }

    /**
     * Both leading arguments are null; only the 40dp size is supplied.
     */
    internal val lambda_3: @Composable () -> Unit = { PersonPhoto(null, null, Modifier.size(40.dp)) }

    /**
     * Draws nothing, for a slot that must be filled but stay empty.
     */
    internal val lambda_4: @Composable () -> Unit = {}
}
