/*
 * Maps each TithingDeclarationStatus value (full, part or non) to its display string resource for
 * showing the status.
 */
package org.valnoria.ldstools.core.data.tithingdeclaration

import androidx.annotation.StringRes
import org.valroro.membertools.shared.data.tithingdeclaration.TithingDeclarationStatus
import org.valnoria.ldstools.R

@StringRes
fun TithingDeclarationStatus.stringId() = when (this) {
    TithingDeclarationStatus.FULL -> R.string.tithing_declaration_full
    TithingDeclarationStatus.PART -> R.string.tithing_declaration_part
    TithingDeclarationStatus.NON -> R.string.tithing_declaration_non
}
