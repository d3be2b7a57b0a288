/*
 * Declares a file-private nullable ImageVector cache that starts as null.
 */
package org.valnoria.ldstools.core.designsystem.icons.outlined

import androidx.compose.ui.graphics.vector.ImageVector

private var cachedRecommendActivation: ImageVector? = null
