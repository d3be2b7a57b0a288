/*
 * Describes a titled commitment for a recordId. The invitation date may be null. As a plain class,
 * instances compare by identity.
 */
package org.valnoria.ldstools.database.member.entities.covenantpath.commitment

import java.time.LocalDate

class CovenantPathCommitment(
    val recordId: String,
    val title: String,
    val invitationDate: LocalDate?,
    val sortOrder: Int
)
