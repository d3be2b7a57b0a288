/*
 * Resolves a phone number into the data shown for an incoming call. getCallerIdResult finds the
 * individual with that number. getCallerIdResultsForIndividual then finds the unit for the
 * individual's household and that unit's parent, keeps the individual's positions that sit in
 * units the user is assigned to, and builds a CallerIdResult. No number, no match, a missing unit
 * or an exception all give null, so callers cannot tell these cases apart. The ward name is
 * shortened by removing the parent unit's words.
 */
package org.valnoria.ldstools.util

import co.touchlab.kermit.Logger
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.coroutineScope
import org.valnoria.ldstools.core.member.individual.Individual
import org.valnoria.ldstools.database.member.entities.churchunit.ChurchUnit
import org.valnoria.ldstools.database.member.entities.position.PositionEntity
import org.valnoria.ldstools.model.repository.UserRepository
import org.valnoria.ldstools.model.repository.churchunit.UnitRepository
import org.valnoria.ldstools.model.repository.individual.IndividualRepository
import org.valnoria.ldstools.model.repository.position.PositionRepository

@Singleton
class CallerIdUtil @Inject constructor(
    private val userRepository: UserRepository,
    private val individualRepository: IndividualRepository,
    private val positionRepository: PositionRepository,
    private val unitRepository: UnitRepository,
) {

    /**
     * Entry point. Any exception thrown while looking up is logged and turned into null, so this
     * function does not throw for lookup errors.
     */
    suspend fun getCallerIdResult(lookupNumber: String?): CallerIdUtil.CallerIdResult? =
        coroutineScope {
            try {
                // Null, empty and whitespace-only numbers stop here, before any repository query
                // is made.
                if (lookupNumber.isNullOrBlank()) return@coroutineScope null

                val individual = individualRepository.findByPhoneNumber(lookupNumber) ?: return@coroutineScope null
                getCallerIdResultsForIndividual(individual)
            } catch (e: Exception) {
                Logger.e(e) { "Failed to display caller ID" }
                null
            }
        }

    private suspend fun getCallerIdResultsForIndividual(individual: Individual): CallerIdResult? =
        coroutineScope {
            // Get ward and stake
            val wardUnit = unitRepository.findByHouseholdUuid(individual.householdUuid) ?: return@coroutineScope null
            // The stake is found through the ward's parent unit number. If it is missing, the
            // whole result is null, even though getUnitDisplayName would accept a null stake.
            val stakeUnit = unitRepository.findByUnitNumber(wardUnit.parentUnitNumber) ?: return@coroutineScope null

            // Get callings for individual
            val (assignedWards, assignedStakes) = userRepository.getAssignedUnits()
            // Keeps a position when its unitNumber is in either assigned list. The repository's
            // order is kept, and that order decides callerIdLine2, because only the first entry is
            // used there.
            val callingsInWard = positionRepository.findCallingsForIndividual(individual.uuid)
                .filter { calling -> calling.unitNumber in assignedWards || calling.unitNumber in assignedStakes }

            val wardName = getUnitDisplayName(wardUnit, stakeUnit)

            CallerIdResult(
                individualUuid = individual.uuid,
                householdUuid = individual.householdUuid,
                displayName = individual.displayName,
                wardDisplayName = wardName,
                callingsInWardOrStake = callingsInWard,
            )
        }

    // Strip stake name out of ward name
    private fun getUnitDisplayName(wardUnit: ChurchUnit?, stakeUnit: ChurchUnit?): String {
        // Splits both names on single spaces and drops the empty tokens that runs of spaces leave.
        // removeAll then drops every ward token equal to any stake token. Example: stake "Oak Hill
        // Stake" and ward "Oak Hill 2nd Ward" give "2nd Ward". A null ward or ward name gives "".
        val stakeSplit = stakeUnit?.unitDisplayName?.split(" ")?.filter { it.isNotEmpty() } ?: emptyList()
        return wardUnit?.unitDisplayName?.split(" ")?.filter { it.isNotEmpty() }?.toMutableList()?.apply {
            removeAll(stakeSplit)
        }?.joinToString(" ") ?: ""
    }


    data class CallerIdResult constructor(
        val individualUuid: String?,
        val householdUuid: String,
        val displayName: String,
        val wardDisplayName: String,
        val callingsInWardOrStake: List<PositionEntity>,
    ) {
        /**
         * Worked out once, when the object is built. It is the first position's name, or
         * wardDisplayName when no positions passed the filter.
         */
        val callerIdLine2 = callingsInWardOrStake.firstOrNull()?.name ?: wardDisplayName
    }
}
