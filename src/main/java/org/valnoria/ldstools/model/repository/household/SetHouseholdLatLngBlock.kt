/*
 * Writes coordinates and the dirty flag for a household through the repository's database, and
 * does nothing when the uuid is null.
 */
package org.valnoria.ldstools.model.repository.household

internal suspend fun setHouseholdLatLngBlock(householdUuid: String?, repository: HouseholdRepository, lat: Double?, lng: Double?, isDirty: Boolean) {
    if (householdUuid == null) return
    repository.memberDatabaseWrapper.database.householdDao().updateHouseholdLatLng(householdUuid, lat, lng, isDirty)
}
