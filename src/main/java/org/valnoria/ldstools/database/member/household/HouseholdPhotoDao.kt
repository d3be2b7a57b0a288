/*
 * Declares the household photo queries. The suspend functions hand back one result when they
 * finish, while the Flow variants return streams a caller collects. A nullable return means no
 * photo matched, and findByIndividualUuidFlow needs the unit number as well as the individual's
 * uuid.
 */
package org.valnoria.ldstools.database.member.household

import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.database.member.entities.household.HouseholdPhoto

public interface HouseholdPhotoDao {
    public suspend fun findByUuid(uuid: String): HouseholdPhoto?

    public fun findByUuidFlow(uuid: String): Flow<HouseholdPhoto?>

    public fun findByIndividualUuidFlow(individualUuid: String, unitNumber: Long): Flow<HouseholdPhoto?>

    public suspend fun findUnuploadedPhotos(): List<HouseholdPhoto>

    public suspend fun deleteUnuploadedHouseholdPhoto(uuid: String): Int

    public suspend fun insert(vararg householdPhoto: HouseholdPhoto)

    public suspend fun delete(uuid: String): Int

    public suspend fun findDeletedPhotos(): List<HouseholdPhoto>
}
