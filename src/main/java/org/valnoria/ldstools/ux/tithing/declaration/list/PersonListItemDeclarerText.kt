/*
 * Shows who made a person's tithing declaration: the bishop string for a leader and the member
 * string for a member.
 */
package org.valnoria.ldstools.ux.tithing.declaration.list

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valroro.membertools.shared.data.tithingdeclaration.Declarer
import org.valnoria.ldstools.R

@Composable
fun PersonListItemDeclarerText(person: TithingDeclarationListEntryUiModel.Person) {
    Text(
        text = stringResource(
            when (person.declarer!!) {
                Declarer.LEADER -> R.string.tithing_declaration_by_bishop
                Declarer.MEMBER -> R.string.tithing_declaration_by_member
            },
        ),
    )
}
