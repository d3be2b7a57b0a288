/*
 * Supplies the edit permissions for a record, substituting one that denies both record and
 * priesthood office editing when none is given.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.usecase

import org.valnoria.ldstools.database.member.covenantpath.record.CovenantPathEditInfo

private class CanEditDefault {
    suspend operator fun invoke(
        canEditActionRecord: CovenantPathEditInfo?,
    ): CovenantPathEditInfo = canEditActionRecord ?: CovenantPathEditInfo(
        editRecord = false,
        editPriesthoodOffice = false,
    )
}
