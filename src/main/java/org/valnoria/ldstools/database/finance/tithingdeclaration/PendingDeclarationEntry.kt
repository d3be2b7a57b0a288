/*
 * Pairs a member identifier with a nullable declarer and a nullable status, the same types the
 * member DAO writes one member at a time.
 */
package org.valnoria.ldstools.database.finance.tithingdeclaration

import org.valroro.membertools.shared.data.tithingdeclaration.Declarer
import org.valroro.membertools.shared.data.tithingdeclaration.TithingDeclarationStatus
import org.valnoria.ldstools.core.data.individual.IndividualUuid

data class PendingDeclarationEntry(
    val memberUuid: IndividualUuid,
    val declarer: Declarer?,
    val status: TithingDeclarationStatus?,
)
