/*
 * Keeps a Room feature-access table in step with sync data and answers access queries from it.
 * processAndSaveFeatures replaces the stored rows for one proxy flag with entities built by
 * mapToFeatureEntities, and also writes the assigned temple through the preference data source.
 * The other methods forward to the feature DAO of the wrapped database, returning a DAO Flow or a
 * suspend query result. getFeaturesForTypes turns stored type names back into FeatureType values.
 */
package org.valnoria.ldstools.model.repository.feature

import androidx.room.withTransaction

import dagger.Reusable

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

import org.valroro.membertools.shared.sync.data.FeatureType
import org.valroro.membertools.shared.sync.dto.DtoFeaturesAccess
import org.valnoria.ldstools.core.common.coroutine.IoDispatcher
import org.valnoria.ldstools.database.feature.FeatureDatabaseWrapper
import org.valnoria.ldstools.model.datastore.UserPreferenceDataSource

@Reusable
class FeatureRepository @Inject constructor(
    private val featureDatabaseWrapper: FeatureDatabaseWrapper,
    internal val userPreferenceDataSource: UserPreferenceDataSource,
    @param:IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) {
    /**
     * Pass the full set of DTOs for one proxy flag: rows saved with the other flag are kept, while
     * rows with this flag that no DTO lists are gone afterwards.
     */
    suspend fun processAndSaveFeatures(dtos: List<DtoFeaturesAccess>, proxy: Boolean) {
        featureDatabaseWrapper.database.run {
            // The delete and the inserts run in one Room transaction, so a failing insert rolls
            // back the delete as well.
            withTransaction {
                val featureDao = featureDao()
                featureDao.deleteAllFeaturesForProxy(proxy)

                dtos.forEach { dto ->
                    featureDao.insertAll(dto.mapToFeatureEntities(proxy))

                    // the first unit of a temples feature is stored as the assigned temple
                    if ("TEMPLES" in dto.types.orEmpty()) {
                        // If several DTOs list TEMPLES, the last one processed sets the value; a
                        // null or empty unitNumbers leaves the stored temple unchanged.
                        dto.unitNumbers?.firstOrNull()
                            ?.also { userPreferenceDataSource.setAssignedTemple(it) }
                    }
                }
            }
        }
    }

    suspend fun deleteFeature(type: FeatureType, unitNumbers: List<Long>?) {
        // A null list removes the type for every unit; a non-null list, even an empty one, goes to
        // the unit-filtered delete.
        if (unitNumbers != null) {
            featureDatabaseWrapper.database.featureDao().deleteByFeatureAndUnitNumbers(type, unitNumbers)
        } else {
            featureDatabaseWrapper.database.featureDao().deleteByFeature(type)
        }
    }

    fun getAccessFlow(featureTypes: List<FeatureType>) =
        featureDatabaseWrapper.database.featureDao().findFeatureAccessFlow(featureTypes)

    suspend fun hasAccess(featureType: FeatureType) =
        featureDatabaseWrapper.database.featureDao().hasAccess(featureType)

    fun hasAccessFlow(featureType: FeatureType) =
        featureDatabaseWrapper.database.featureDao().hasAccessFlow(featureType)

    /**
     * Same as hasAccessFlow, but limited to rows saved with proxy set to true.
     */
    fun hasProxyAccessFlow(featureType: FeatureType) =
        featureDatabaseWrapper.database.featureDao().hasAccessAndProxyFlow(featureType, true)

    suspend fun hasProxyAccess(featureTypes: List<FeatureType>) =
        featureDatabaseWrapper.database.featureDao().hasProxyAccess(featureTypes)

    fun hasAccessForUnitFlow(featureType: FeatureType, unitNumber: Long) =
        featureDatabaseWrapper.database.featureDao().hasAccessForUnitFlow(featureType, unitNumber)

    fun getAccessByUnitFlow(featureTypes: List<FeatureType>, unitNumber: Long) =
        featureDatabaseWrapper.database.featureDao().findFeatureAccessByUnitNumberFlow(featureTypes, unitNumber)

    fun getFeaturesByUnitNumbers(featureTypes: List<FeatureType>, unitNumbers: List<Long>) =
        featureDatabaseWrapper.database.featureDao().findFeaturesByUnitNumbers(featureTypes, unitNumbers)

    fun getUnitWithProxyByUnitNumber(featureTypes: List<FeatureType>, unitNumbers: List<Long>) =
        featureDatabaseWrapper.database.featureDao().findUnitWithProxyByUnitNumbers(featureTypes, unitNumbers)

    /**
     * Unlike the other suspend queries here, these two move the DAO call onto the IO dispatcher
     * themselves.
     */
    suspend fun hasLeaderAccess() = withContext(ioDispatcher) {
        featureDatabaseWrapper.database.featureDao().hasLeaderAccess()
    }

    suspend fun hasExpandedAccess() = withContext(ioDispatcher) {
        featureDatabaseWrapper.database.featureDao().hasExpandedAccess()
    }

    fun getUnitsByFeatureTypeFlow(featureType: FeatureType) =
        featureDatabaseWrapper.database.featureDao().findUnitsByFeatureTypeFlow(featureType)

    fun getUnitsByFeatureTypesFlow(featureTypes: List<FeatureType>) =
        featureDatabaseWrapper.database.featureDao().findUnitsByFeaturesTypeFlow(featureTypes)

    suspend fun hasAccessForUnits(featureType: FeatureType, unitNumbers: List<Long>) =
        featureDatabaseWrapper.database.featureDao().hasFeatureInUnits(featureType, unitNumbers)

    suspend fun getFeaturesForTypes(
        featureTypes: List<FeatureType>,
        proxy: Boolean,
    ): List<FeatureType> {
        val featureDao = featureDatabaseWrapper.database.featureDao()
        // The DAO takes and returns type names as text; a null name, or one with no matching
        // FeatureType constant, is dropped instead of throwing, so the result can be shorter than
        // the stored rows.
        return featureDao.findTypeForTypesAndProxy(featureTypes.map { it.name }, proxy)
            .mapNotNull { typeText ->
                typeText?.let {
                    try {
                        FeatureType.valueOf(it)
                    } catch (e: Exception) {
                        null
                    }
                }
            }
    }
}
