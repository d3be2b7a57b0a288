/*
 * Immutable email address for a recordId, classified by an EmailType.
 */
package org.valnoria.ldstools.database.member.entities.covenantpath.contact

import org.valnoria.ldstools.core.data.email.EmailType

class CovenantPathEmail(
    val recordId: String,
    val email: String,
    val type: EmailType,
)
