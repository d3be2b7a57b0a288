/*
 * Reads the opted-out flag from the record wrapped inside a record-photo value.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.usecase

import org.valnoria.ldstools.ux.covenantpath.detail.DisplayCovenantPathRecordPhoto

internal class OptedOutSelector {
    operator fun invoke(displayRecordPhoto: DisplayCovenantPathRecordPhoto) = displayRecordPhoto.record.optedOut
}
