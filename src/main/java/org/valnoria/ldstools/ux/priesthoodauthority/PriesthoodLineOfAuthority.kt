/*
 * Pairs an office with its list of holders, which may include Missing gaps.
 */
package org.valnoria.ldstools.ux.priesthoodauthority

import org.valroro.membertools.shared.sync.data.PriesthoodOffice

data class PriesthoodLineOfAuthority(
    val office: PriesthoodOffice,
    val lineOfAuthority: List<PriesthoodHolder>,
)
