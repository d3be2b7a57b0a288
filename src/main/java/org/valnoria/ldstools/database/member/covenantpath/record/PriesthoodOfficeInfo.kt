/*
 * Pairs an individual's UUID with a priesthood office that may be null.
 */
package org.valnoria.ldstools.database.member.covenantpath.record

import org.valnoria.ldstools.core.data.PriesthoodOffice

data class PriesthoodOfficeInfo(
    val individualUuid: String,
    val priesthoodOffice: PriesthoodOffice?
)
