/*
 * Pairs a temple's synced status with an optional open flag and an optional closure record for
 * display.
 */
package org.valnoria.ldstools.ux.temple.detail

import org.valroro.membertools.shared.sync.data.TempleStatus
import org.valnoria.ldstools.database.temple.entities.closure.TempleClosure

data class TempleUiStatus(
    val status: TempleStatus,
    val open: Boolean?,
    val closure: TempleClosure?,
)
