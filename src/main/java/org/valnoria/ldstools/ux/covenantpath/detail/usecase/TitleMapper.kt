/*
 * Maps a record-photo value to a title by passing its record and the fixed covenant path type to
 * the use case.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.usecase

import org.valnoria.ldstools.core.data.covenantpath.CovenantPathType
import org.valnoria.ldstools.ux.covenantpath.detail.DisplayCovenantPathRecordPhoto

internal class TitleMapper(
    private val useCase: CovenantPathDetailsUseCase,
    private val type: CovenantPathType,
) {
    operator fun invoke(photo: DisplayCovenantPathRecordPhoto) =
             useCase.getTitle(photo.record, type)
}
