/*
 * Bundles the data one detail screen shows: header models, appointment, temple, bishop and opt-out
 * lists, an optional MemberInfo, a thumbnail of any type, an optional uuid and a unit number.
 */
package org.valnoria.ldstools.ux.covenantpath.detail

import org.valnoria.ldstools.ux.covenantpath.detail.data.CovenantPathHeaderUiModel
import org.valnoria.ldstools.ux.covenantpath.detail.data.CovenantPathInfo
import org.valnoria.ldstools.ux.covenantpath.detail.data.CovenantPathOptOutUiModel

data class CovenantPathUiData(
    val header: List<CovenantPathHeaderUiModel>,
    val appointments: List<CovenantPathInfo>,
    val memberInfo: MemberInfo?,
    val templeInfo: List<CovenantPathInfo>,
    val bishopInfo: List<CovenantPathInfo>,
    val optOut: List<CovenantPathOptOutUiModel>,
    val thumbnail: Any?,
    val uuid: String?,
    val unitNumber: Long,
)
