/*
 * Supplies edit permissions, falling back to a non-editable, unlocked CovenantPathEditInfo when
 * the given info is null.
 */
package org.valnoria.ldstools.ux.covenantpath.detail

import org.valnoria.ldstools.database.member.covenantpath.record.CovenantPathEditInfo

internal class CanEditInfoTransform {
    suspend operator fun invoke(info: CovenantPathEditInfo?): CovenantPathEditInfo = info ?: CovenantPathEditInfo(canEdit = false, isEditLocked = false)
}
