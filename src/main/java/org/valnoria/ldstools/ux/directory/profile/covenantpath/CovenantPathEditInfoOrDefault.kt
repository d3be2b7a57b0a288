/*
 * Guarantees a CovenantPathEditInfo when none was loaded, falling back to one built with both
 * flags false.
 */
package org.valnoria.ldstools.ux.directory.profile.covenantpath

import org.valnoria.ldstools.database.member.covenantpath.record.CovenantPathEditInfo

internal fun CovenantPathProfileDetailsUseCase.covenantPathEditInfoOrDefault(
    covenantPathRecordEditInfo: CovenantPathEditInfo?,
): CovenantPathEditInfo =
    covenantPathRecordEditInfo ?: CovenantPathEditInfo(false, false)
