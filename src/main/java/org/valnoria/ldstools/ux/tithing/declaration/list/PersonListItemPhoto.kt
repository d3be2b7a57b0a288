/*
 * Renders the person's photo through the shared PersonPhoto composable at a fixed 40 by 40 dp, so
 * every list row gets the same avatar size.
 */
package org.valnoria.ldstools.ux.tithing.declaration.list

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.valnoria.ldstools.core.ui.image.PersonPhoto

@Composable
fun PersonListItemPhoto(person: TithingDeclarationListEntryUiModel.Person) {
    PersonPhoto(
        photoRef = person.photoRef,
        modifier = Modifier.size(40.dp),
    )
}
