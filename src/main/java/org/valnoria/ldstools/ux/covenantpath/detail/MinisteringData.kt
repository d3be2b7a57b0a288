/*
 * Pairs two lists of people, named assigned and assignment.
 */
package org.valnoria.ldstools.ux.covenantpath.detail

import org.valnoria.ldstools.ux.covenantpath.detail.data.CovenantPathPerson

data class MinisteringData(
    val assigned: List<CovenantPathPerson>,
    val assignment: List<CovenantPathPerson>,
)
