/*
 * Two composable lambdas draw the filled YouthTemple icon, padded by 8 dp and without a content
 * description, with the second placing the first inside a Material Surface.
 */
package org.valnoria.ldstools.ui.icons.filled

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.valnoria.ldstools.ui.icons.AppIcons

// Padded YouthTemple icon, shown inside the surface below
internal val youthTempleIconContent: (@Composable() () -> Unit) = { Icon(imageVector = AppIcons.Filled.YouthTemple, contentDescription = null, modifier = Modifier.padding(8.dp)) }

/**
 * Passes the icon lambda as the Surface content, leaving every other Surface parameter at its
 * default.
 */
internal val youthTempleSurfaceContent: (@Composable() () -> Unit) = { Surface(content = org.valnoria.ldstools.ui.icons.filled.youthTempleIconContent) }
