/*
 * Renders a person's additional info as plain text, and renders nothing when that info is null.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.composables

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import org.valnoria.ldstools.ux.covenantpath.detail.data.CovenantPathPerson

internal class FriendsCardAdditionalInfo(
    private val person: CovenantPathPerson,
) {
    /**
     * Callers must pass a CovenantPathPerson.Person, because the cast throws for any other
     * subtype.
     */
    @Composable
    operator fun invoke() {
        (person as CovenantPathPerson.Person).additionalInfo?.let { info ->
            Text(info)
        }
    }
}
