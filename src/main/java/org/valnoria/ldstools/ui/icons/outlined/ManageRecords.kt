package org.valnoria.ldstools.ui.icons.outlined

import androidx.compose.ui.graphics.vector.ImageVector
import org.valnoria.ldstools.ui.icons.AppIcons
import org.valnoria.ldstools.core.designsystem.icons.AppIcons as DesignSystemIcons
import org.valnoria.ldstools.core.designsystem.icons.outlined.ManageRecords as designSystemManageRecords

/**
 * The same vector as the design system's icon of this name (one copy of the path data).
 */
val AppIcons.Outlined.ManageRecords: ImageVector
    get() = DesignSystemIcons.Outlined.designSystemManageRecords
