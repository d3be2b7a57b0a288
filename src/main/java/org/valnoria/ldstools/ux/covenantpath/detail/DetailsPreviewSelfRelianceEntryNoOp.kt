/*
 * Defines a handler for CovenantPathInfo.SelfRelianceEntry values that accepts an entry and
 * ignores it entirely.
 */
package org.valnoria.ldstools.ux.covenantpath.detail

import org.valnoria.ldstools.ux.covenantpath.detail.data.CovenantPathInfo

private object DetailsPreviewSelfRelianceEntryNoOp : (CovenantPathInfo.SelfRelianceEntry) -> Unit {
    override fun invoke(entry: CovenantPathInfo.SelfRelianceEntry) {}
}
