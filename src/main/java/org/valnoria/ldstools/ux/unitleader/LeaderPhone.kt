/*
 * Pairs one leader phone number with its PhoneType from the shared sync data.
 */
package org.valnoria.ldstools.ux.unitleader

import org.valroro.membertools.shared.sync.data.PhoneType

data class LeaderPhone(
    val number: String,
    val type: PhoneType,
)
