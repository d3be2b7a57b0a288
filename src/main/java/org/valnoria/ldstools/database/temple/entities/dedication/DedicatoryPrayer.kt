/*
 * Plain value holder for a temple's dedication details and prayer text; it is not a Room entity.
 */
package org.valnoria.ldstools.database.temple.entities.dedication

import org.valroro.membertools.shared.sync.data.date.PartialDate

data class DedicatoryPrayer(
    val templeName: String,
    val dedicationDate: PartialDate,
    val dedicatedBy: String,
    val prayer: String
)
