/*
 * Sealed variants a caller can match exhaustively: a header keyed by an integer id, two checkable
 * entry kinds with identical fields, and an info text.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.data

import androidx.compose.runtime.Stable

@Stable
sealed class CovenantPathInfo {

    @Stable
    data class Header(
        val headerId: Int,
        val primary: Boolean = true,
    ) : CovenantPathInfo()

    @Stable
    data class SelfRelianceEntry(
        val id: String,
        val title: String,
        val checked: Boolean,
        val editable: Boolean,
    ) : CovenantPathInfo()

    @Stable
    data class OtherCommitmentEntry(
        val id: String,
        val title: String,
        val checked: Boolean,
        val editable: Boolean,
    ) : CovenantPathInfo()

    /**
     * Only title is required; subtitle and showAsError default to null and false.
     */
    @Stable
    data class InfoText(
        val title: String,
        val subtitle: String? = null,
        val showAsError: Boolean = false,
    ) : CovenantPathInfo()
}
