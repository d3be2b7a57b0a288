/*
 * Draws a person's thumbnail through the shared PersonPhoto composable as a fixed 40 dp square.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.composables

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.valnoria.ldstools.ui.compose3.image.PersonPhoto
import org.valnoria.ldstools.ux.covenantpath.detail.data.CovenantPathPerson

internal class FriendsCardPersonPhoto(
    private val person: CovenantPathPerson,
) {
    @Composable
    operator fun invoke() {
        // Requires a CovenantPathPerson.Person, since the cast throws for any other subtype;
        // size(40.dp) sets both width and height.
        PersonPhoto(
            thumbnail = (person as CovenantPathPerson.Person).thumbnail,
            contentDescription = null,
            modifier = Modifier.size(40.dp),
        )
    }
}
