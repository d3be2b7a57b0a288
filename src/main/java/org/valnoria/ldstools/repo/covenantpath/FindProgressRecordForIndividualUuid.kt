/*
 * Looks up, through the repository's member database, the covenant path record stored for one
 * individual UUID.
 */
package org.valnoria.ldstools.repo.covenantpath

import org.valnoria.ldstools.database.member.MemberDatabase

suspend fun CovenantPathRepository.getProgressRecordForIndividualUuid(individualUuid: String) =
    (memberDatabaseWrapper.database as MemberDatabase).covenantPathRecordDao().findByIndividualUuid(individualUuid)
