/*
 * Declares a file-private nullable ImageVector field that starts as null.
 */
package org.valnoria.ldstools.core.designsystem.icons.outlined

import androidx.compose.ui.graphics.vector.ImageVector

private var _mapSearch: ImageVector? = null
