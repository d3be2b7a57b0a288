/*
 * Private do-nothing (CovenantPathPerson) -> Unit, so calling it with any person has no effect.
 */
package org.valnoria.ldstools.ux.covenantpath.detail

import org.valnoria.ldstools.ux.covenantpath.detail.data.CovenantPathPerson

private object DetailsPreviewUiStateAction8 : (data: CovenantPathPerson) -> Unit {
    override fun invoke(it: CovenantPathPerson) {}
}
