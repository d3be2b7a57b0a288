/*
 * Pairs one referral with its missionaries and exposes contact details taken from the first
 * missionary.
 */
package org.valnoria.ldstools.model.data.missionary

import org.valnoria.ldstools.database.missionary.entities.missionary.Missionary
import org.valnoria.ldstools.database.missionary.entities.referral.Referral

data class ReferralWithMissionaries(

        val referral: Referral,

        val missionaries: List<Missionary>

) {

    /**
     * Worked out once, on first read; null when the list is empty.
     */
    val missionaryPhone by lazy { missionaries.firstOrNull()?.areaPhoneNumber }

    val missionaryEmail by lazy { missionaries.firstOrNull()?.areaEmailAddress }
}
