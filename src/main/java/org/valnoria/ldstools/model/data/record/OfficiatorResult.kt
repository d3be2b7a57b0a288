/*
 * Outcome of an officiator lookup: the found DtoOfficiator, a failure, or an empty result.
 */
package org.valnoria.ldstools.model.data.record

import org.valroro.membertools.shared.sync.dto.DtoOfficiator

sealed class OfficiatorResult {
    class Data(val officiator: DtoOfficiator) : OfficiatorResult()
    object Error : OfficiatorResult()
    object NoData : OfficiatorResult()
}
