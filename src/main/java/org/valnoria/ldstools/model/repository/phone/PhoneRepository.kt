/*
 * Reads and writes an individual's phone records through the phone DAO, which it takes from the
 * wrapped member database on every call. Reads come either as one-shot suspend lists or as Flows.
 * One Flow is narrowed to a single phone. Writes find a phone by individual UUID, unit number and
 * number, and can delete it, insert it, update it or change its privacy. A replace runs its delete
 * and insert together in one Room transaction.
 */
package org.valnoria.ldstools.model.repository.phone

import androidx.room.withTransaction
import dagger.Reusable
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest
import org.valnoria.ldstools.core.data.PrivacyLevel
import org.valnoria.ldstools.database.member.entities.phone.PhoneEntity
import org.valnoria.ldstools.database.member.MemberDatabaseWrapper
import org.valnoria.ldstools.repo.member.phone.Phone

@Reusable
class PhoneRepository @Inject constructor(
    private val memberDatabaseWrapper: MemberDatabaseWrapper,
) {

    suspend fun replaceIndividualPhone(individualUuid: String, unitNumber: Long, oldNumber: String, updatedPhone: PhoneEntity): Unit {
        val database = memberDatabaseWrapper.database
        // The delete and insert share one transaction. If the insert throws, Room rolls back the
        // delete, so the old number is kept rather than lost.
        database.withTransaction {
            database.phoneDao().deletePhone(individualUuid, unitNumber, oldNumber)
            database.phoneDao().insert(updatedPhone)
        }
    }

    suspend fun insertIndividualPhone(updatedPhone: PhoneEntity) {
        memberDatabaseWrapper.database.phoneDao().insert(updatedPhone)
    }

    suspend fun updateIndividualPhone(updatedPhone: PhoneEntity) {
        memberDatabaseWrapper.database.phoneDao().updatePhone(updatedPhone)
    }

    suspend fun getPhonesByIndividualUuid(individualUuid: String): List<Phone> = memberDatabaseWrapper.database.phoneDao().findPhoneByIndividualUuid(individualUuid)

    suspend fun getPhonesByIndividualUuidList(individualUuidList: List<String>): List<Phone> =
        memberDatabaseWrapper.database.phoneDao().findPhoneByIndividualUuidList(individualUuidList)

    fun getPhonesByIndividualUuidFlow(individualUuid: String): Flow<List<Phone>> =
        memberDatabaseWrapper.database.phoneDao().findPhoneByIndividualUuidFlow(individualUuid)

    /**
     * For each list the DAO emits, mapLatest passes on its first phone, or null when the
     * individual has none. Which phone counts as first depends on the DAO query's ordering.
     */
    fun getFirstPhoneByIndividualUuidFlow(individualUuid: String): Flow<Phone?> =
        memberDatabaseWrapper.database.phoneDao().findPhoneByIndividualUuidFlow(individualUuid).mapLatest { it.firstOrNull() }

    fun getPhoneByNumberAndIndividualUuidFlow(phoneNumber: String, individualUuid: String): Flow<Phone?> =
        memberDatabaseWrapper.database.phoneDao().findPhoneByNumberAndIndividualUuidFlow(phoneNumber, individualUuid)

    /**
     * The arguments go to the DAO in a different order: individual UUID and unit number first,
     * then the number.
     */
    suspend fun deletePhone(phoneNumber: String, individualUuid: String, unitNumber: Long): Int =
        memberDatabaseWrapper.database.phoneDao().deletePhone(individualUuid, unitNumber, phoneNumber)

    suspend fun updatePhonePrivacy(phoneNumber: String, individualUuid: String, unitNumber: Long, privacyLevel: PrivacyLevel) {
        memberDatabaseWrapper.database.phoneDao().updatePhonePrivacy(individualUuid, unitNumber, phoneNumber, privacyLevel)
    }

}
