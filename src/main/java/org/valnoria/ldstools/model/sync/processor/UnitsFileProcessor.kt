/*
 * Rebuilds the stored church unit hierarchy from a units sync file: a JSON array of stakes, each
 * with nested child units. Stakes and their children at any depth become ChurchUnit rows, reusing
 * stored rows where one exists. All rows are collected in memory and written only after the whole
 * array is read, in one member database transaction.
 */
package org.valnoria.ldstools.model.sync.processor

import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken

import java.io.File
import java.io.FileReader

import javax.inject.Inject

import kotlinx.coroutines.coroutineScope

import org.valnoria.ldstools.model.db.member.churchunit.ChurchUnit
import org.valnoria.ldstools.model.db.sync.SyncLocalSource
import org.valnoria.ldstools.model.webservice.tools.dto.unit.DtoUnit

import timber.log.Timber

class UnitsFileProcessor @Inject constructor(
    private val syncLocalSource: SyncLocalSource,
    private val gson: Gson,
) {

    suspend fun processSyncFile(
        file: File,
        proxy: Boolean,
    ): Boolean = coroutineScope {
        try {
            JsonReader(FileReader(file)).use { reader ->
                reader.beginArray()
                val units = mutableListOf<ChurchUnit>()
                while (reader.peek() != JsonToken.END_ARRAY) {
                    // A null element returns false before anything is written. A parse exception
                    // has the same outcome through the catch below.
                    val dtoUnit = gson.fromJson<DtoUnit>(reader, DtoUnit::class.java) ?: return@use false
                    mapDtoUnitsToChurchUnits(dtoUnit, units, proxy)
                }

                // Deletion and saving share one transaction, so they are applied together.
                syncLocalSource.withMemberDatabaseTransaction {
                    // Clear the existing units under the synced stakes
                    val stakeUnitNumbers = units.filter { it.isStakeUnit }.map { it.unitNumber }
                    syncLocalSource.deleteUnitsForParents(stakeUnitNumbers)
                    // Save the new units
                    syncLocalSource.saveUnit(units)
                }

                reader.endArray()
                true
            }

        } catch (e: Exception) {
            Timber.e(e, "Failed to parse DtoUserInfo json")
            false
        }
    }

    /**
     * Reusing the stored row keeps any fields not set here. proxy is combined with OR, so a stored
     * true stays true: stored true with isProxy false gives true.
     */
    private suspend fun mapDtoUnitsToChurchUnits(dtoUnit: DtoUnit, units: MutableList<ChurchUnit>, isProxy: Boolean) = coroutineScope {

        syncLocalSource.getUnit(dtoUnit.unitNumber)
            .let { it ?: ChurchUnit(dtoUnit.unitNumber, dtoUnit.unitType) }
            .apply {
                isStakeUnit = true
                name = dtoUnit.name
                proxy = proxy || isProxy
            }
            .also { units.add(it) }

        // Children are added after their parent, depth first, so each parent precedes its children
        // in units.
        dtoUnit.childUnits.forEach {
            mapChildDtoUnitsToChurchUnits(it, dtoUnit.unitNumber, units, isProxy)
        }
    }

    private suspend fun mapChildDtoUnitsToChurchUnits(
        dtoUnit: DtoUnit,
        parentUnitNumber: Long,
        units: MutableList<ChurchUnit>,
        isProxy: Boolean,
    ) = coroutineScope {
        // isStakeUnit keeps its stored or default value here, and parentUnitNumber is the
        // immediate parent's number. For stake 100 containing ward 200, which contains unit 300,
        // unit 300 gets parent 200.
        syncLocalSource.getUnit(dtoUnit.unitNumber)
            .let { it ?: ChurchUnit(unitNumber = dtoUnit.unitNumber, unitType = dtoUnit.unitType) }
            .apply {
                this.parentUnitNumber = parentUnitNumber
                name = dtoUnit.name
                proxy = proxy || isProxy
            }
            .also { units.add(it) }

        dtoUnit.childUnits.forEach {
            mapChildDtoUnitsToChurchUnits(it, dtoUnit.unitNumber, units, isProxy)
        }
    }
}
