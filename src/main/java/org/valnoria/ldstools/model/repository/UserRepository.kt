/*
 * Reads and writes the stored user data through the user preference source, choosing between own
 * and proxy data via the proxy flag where a method takes one. It also resolves the user's own
 * display info by querying the member database with the stored self id. Most reads take only the
 * first value of a preference flow, so each call returns a snapshot rather than ongoing updates.
 */
package org.valnoria.ldstools.model.repository

import dagger.Reusable
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.mapLatest
import org.valroro.membertools.shared.sync.dto.DtoUser
import org.valnoria.ldstools.database.member.MemberDatabaseWrapper
import org.valnoria.ldstools.model.datastore.AssignedUnits
import org.valnoria.ldstools.model.datastore.UserPreferenceDataSource

@Reusable
class UserRepository @Inject constructor(

    private val memberDatabaseWrapper: MemberDatabaseWrapper,
    private val userPreferenceDataSource: UserPreferenceDataSource,
    ) {

    val uuidsFlow: Flow<List<String>>
        get() = userPreferenceDataSource.uuidsFlow

    /**
     * Looks up the stored uuid and unit number, then reads that individual's header row, passing 0
     * when the unit number is null. Only the first emission is taken, so the latest-switching
     * operators never switch here. The result is null when no header row matches or the flow ends
     * without a value.
     */
    suspend fun getSelfInfo(proxy: Boolean): UserInfo? =
        userPreferenceDataSource.getSelfIdFlow(proxy)
            .flatMapLatest { (individualUuid, unitNumber) ->
                memberDatabaseWrapper.database.individualDao()
                    .findHeaderInfoByIndividualUuidFlow(individualUuid, unitNumber?: 0)
            }
            .mapLatest { it?.let { UserInfo(it.individualUuid, it.preferredName) } }
            .firstOrNull()

    suspend fun processAndSaveUser(dtoUser: DtoUser, proxy: Boolean) {
        userPreferenceDataSource.setUserInfo(dtoUser, proxy)
    }

    suspend fun removeData(proxy: Boolean) {
        userPreferenceDataSource.removeUserInfo(proxy)
    }

    suspend fun getAssignedUnits(): AssignedUnits {
        return userPreferenceDataSource.getAssignedUnitsFlow().first()
    }

    suspend fun getHomeUnits(): List<Long> {
        return userPreferenceDataSource.getHomeUnitsFlow().first()
    }

    suspend fun getUuid(): String {
        // A missing uuid is returned as an empty string rather than null, so callers must check
        // for emptiness.
        return userPreferenceDataSource.getUuidFlow().first()?: ""
    }

    suspend fun getAppInstanceId(): String? {
        // Null when the flow ends without emitting, or when its first value is null.
        return userPreferenceDataSource.appInstanceIdFlow.firstOrNull()
    }

}
