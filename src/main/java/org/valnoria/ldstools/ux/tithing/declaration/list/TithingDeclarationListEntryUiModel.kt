/*
 * Models the rows of the tithing declaration list as either section headers or person rows, each
 * carrying an adapterId built from its own fields. A Person derives the Header it belongs under
 * for a given sort.
 */
package org.valnoria.ldstools.ux.tithing.declaration.list

import android.net.Uri
import org.valroro.membertools.shared.data.tithingdeclaration.Declarer
import org.valroro.membertools.shared.data.tithingdeclaration.TithingDeclarationStatus
import org.valnoria.ldstools.core.data.individual.IndividualUuid
import org.valnoria.ldstools.core.data.unit.UnitNumber
import org.valnoria.ldstools.core.finance.tithingdeclaration.TithingDeclarationSort

/**
 * Header ids join id and uuid with "_", and Person ids join uuid and unit number with "-". For
 * example, "name_A" and uuid "u1" give "name_A_u1", while "u1" and unit 123 give "u1-123".
 */
sealed class TithingDeclarationListEntryUiModel(val adapterId: String) {
    data class Header(
        val id: String,
        val uuid: IndividualUuid,
        val text: String,
    ) : TithingDeclarationListEntryUiModel("${id}_${uuid.value}")

    data class Person(
        val uuid: IndividualUuid,
        val householdId: String,
        val unitNumber: UnitNumber,
        val name: String,
        val subtitle: String,
        val photoRef: Uri?,
        val status: TithingDeclarationStatus?,
        val declarer: Declarer?,
        val householdHeader: String,
    ) : TithingDeclarationListEntryUiModel("${uuid.value}-${unitNumber.value}") {

        // Section header this person falls under for the given sort order
        internal fun getHeader(sort: TithingDeclarationSort): Header {
            // The when covers every sort with no else branch, so a new sort value needs a branch
            // here.
            return when (sort) {
                TithingDeclarationSort.HOUSEHOLD -> Header(householdId, uuid, householdHeader)
                TithingDeclarationSort.NAME -> {
                    // For the name "amy" this gives 'A' and Header("name_A", uuid, "A"). first()
                    // throws on an empty name.
                    val letter = name.first().uppercaseChar()
                    Header("name_$letter", uuid, letter.toString())
                }
            }
        }
    }
}
