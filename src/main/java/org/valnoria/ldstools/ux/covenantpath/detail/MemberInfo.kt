/*
 * Groups three lists of info entries, which CovenantPathUiData holds as its nullable memberInfo.
 */
package org.valnoria.ldstools.ux.covenantpath.detail

import org.valnoria.ldstools.ux.covenantpath.detail.data.CovenantPathInfo

data class MemberInfo(
    val priesthoodData: List<CovenantPathInfo>,
    val callingData: List<CovenantPathInfo>,
    val helpNeededData: List<CovenantPathInfo>,
)
