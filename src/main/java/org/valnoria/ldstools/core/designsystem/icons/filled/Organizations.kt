/*
 * Contains only a private, nullable ImageVector variable that starts as null.
 */
package org.valnoria.ldstools.core.designsystem.icons.filled

import androidx.compose.ui.graphics.vector.ImageVector

private var _organizations: ImageVector? = null
