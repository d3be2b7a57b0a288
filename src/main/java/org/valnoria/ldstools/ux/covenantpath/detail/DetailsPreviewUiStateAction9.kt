/*
 * Private do-nothing callback for a nullable CovenantPathUiData, and it accepts null too.
 */
package org.valnoria.ldstools.ux.covenantpath.detail

private object DetailsPreviewUiStateAction9 : (data: CovenantPathUiData?) -> Unit {
    override fun invoke(data: CovenantPathUiData?) {}
}
