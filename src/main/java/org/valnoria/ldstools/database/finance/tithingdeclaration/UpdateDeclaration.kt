/*
 * Holds the fields for updating one member's tithing declaration, keyed by member UUID.
 */
package org.valnoria.ldstools.database.finance.tithingdeclaration

import org.valroro.membertools.shared.data.tithingdeclaration.Declarer
import org.valroro.membertools.shared.data.tithingdeclaration.TithingDeclarationStatus
import org.valroro.membertools.shared.sync.data.date.PartialDate

/**
 * Status and declarer may be null, but the date is always required.
 */
data class UpdateDeclaration(
    val memberUuid: String,
    val status: TithingDeclarationStatus?,
    val declaredBy: Declarer?,
    val declaredDate: PartialDate
)
