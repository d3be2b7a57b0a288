/*
 * Maps each summary category of tithing declarations to its domain status, a label string resource
 * and a theme color.
 */
package org.valnoria.ldstools.ux.tithing.declaration.list

import androidx.annotation.StringRes
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import org.valroro.membertools.shared.data.tithingdeclaration.TithingDeclarationStatus
import org.valnoria.ldstools.core.designsystem.theme.AppTheme
import org.valnoria.ldstools.R

/**
 * color is a composable lambda rather than a plain Color, so the theme lookup runs when it is
 * called inside composition and follows the active light or dark scheme.
 */
enum class TithingDeclarationSummaryType(
    val status: TithingDeclarationStatus?,
    @StringRes val stringRes: Int,
    val color: @Composable () -> Color
) {
    FULL(
        status = TithingDeclarationStatus.FULL,
        stringRes = R.string.tithing_declaration_full,
        color = { AppTheme.extendedColors.success.color },
    ),
    PART(
        status = TithingDeclarationStatus.PART,
        stringRes = R.string.tithing_declaration_part,
        color = { AppTheme.extendedColors.warning.color },
    ),
    NON(
        status = TithingDeclarationStatus.NON,
        stringRes = R.string.tithing_declaration_non,
        color = { MaterialTheme.colorScheme.error },
    ),
    /**
     * This is the only entry with a null status, so a lookup by TithingDeclarationStatus never
     * returns it.
     */
    DECLARED_BY_BISHOP(
        status = null,
        stringRes = R.string.tithing_declaration_declared_by_bishop,
        color = { MaterialTheme.colorScheme.onSurface },
    ),
}
