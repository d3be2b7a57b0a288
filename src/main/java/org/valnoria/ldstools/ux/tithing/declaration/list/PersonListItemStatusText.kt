/*
 * Shows the localized text for the person's declaration status. The !! throws if status is null,
 * so callers must check it first.
 */
package org.valnoria.ldstools.ux.tithing.declaration.list

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.ldstools.core.data.tithingdeclaration.stringId

@Composable
fun PersonListItemStatusText(person: TithingDeclarationListEntryUiModel.Person) {
    Text(text = stringResource(person.status!!.stringId()))
}
