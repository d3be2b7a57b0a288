/*
 * Shows the localized text of a summary status, taken from the string resource that status names.
 */
package org.valnoria.ldstools.ux.tithing.declaration.list

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

@Composable
fun StatusLabel(status: TithingDeclarationSummaryType) {

    Text(text = stringResource(status.stringRes))
}
