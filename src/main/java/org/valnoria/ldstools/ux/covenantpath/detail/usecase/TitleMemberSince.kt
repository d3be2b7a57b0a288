/*
 * Produces the member-since subtitle for a record; people being served get none.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.usecase

import androidx.compose.runtime.Composable

import org.valnoria.ldstools.core.data.covenantpath.CovenantPathType
import org.valnoria.ldstools.database.member.entities.covenantpath.record.DisplayCovenantPathRecord

private class TitleMemberSince(
    private val type: CovenantPathType,
    private val useCase: CovenantPathDetailsUseCase,
    private val record: DisplayCovenantPathRecord,
) {
    @Composable
    operator fun invoke(): String? {
        // Null means no member-since text is shown; every other type uses getMemberSince, resolved
        // in the use case's scope.
        return if (type == CovenantPathType.PERSON_BEING_SERVED) {
            null
        } else {
            with(useCase) {
                getMemberSince(record)
            }
        }
    }
}
