/*
 * Shows the person's name as plain text in the default style.
 */
package org.valnoria.ldstools.ux.tithing.declaration.list

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
fun PersonListItemName(person: TithingDeclarationListEntryUiModel.Person) {
    Text(
        text = person.name,
    )
}
