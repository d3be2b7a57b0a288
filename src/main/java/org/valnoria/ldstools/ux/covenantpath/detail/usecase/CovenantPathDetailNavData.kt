/*
 * Navigation arguments for a covenant path detail screen; isUser is false when omitted.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.usecase

import org.valnoria.ldstools.core.data.covenantpath.CovenantPathType

data class CovenantPathDetailNavData(
    val recordId: String,
    val type: CovenantPathType,
    val isUser: Boolean = false,
)
