/*
 * Dispatches one of four callbacks from a single invokable object: the integer classId picks the
 * branch, and the three captured values are cast to whatever that branch needs. Branch 0 starts a
 * coroutine for a chosen partial date. Branch 1 turns a tapped covenant path person into a profile
 * route or a friend callback. Every other id hands an entry to the commitment or self-reliance
 * handler. A mismatch between classId and the captured types fails at the cast, so each instance
 * must be built with the argument order its branch expects.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.usecase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valnoria.ldstools.ux.covenantpath.detail.data.CovenantPathInfo
import org.valnoria.ldstools.ux.covenantpath.detail.data.CovenantPathPerson
import org.valnoria.ldstools.ux.directory.profile.individual.IndividualProfileRoute

/**
 * Shared function object for several lambdas; [classId] selects which one runs.
 */
class CovenantPathDetailsUseCaseExternalSyntheticLambda5(
    val capturedFirst: Any?,
    val capturedSecond: Any?,
    val capturedThird: Any?,
    val classId: Int,
) : (Any?) -> Unit {

    /**
     * Swaps the last two captured values, so text lands in capturedThird and flag in
     * capturedSecond, which is the layout that branch 2 and the fallback branch read.
     */
    constructor(capturedFirst: Any?, text: String?, flag: Boolean?, classId: Int) : this(capturedFirst, flag, text, classId)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        // Only 0, 1 and 2 are matched; any other id, negative ones included, falls to the
        // self-reliance branch.
        when (classId) {
            0 -> {
                // The date may be null and is handed to the launched block unchanged; launch
                // returns at once without waiting for that block.
                val date = value as PartialDate?
                val text = capturedThird as String
                val useCase = capturedSecond as CovenantPathDetailsUseCase
                (capturedFirst as CoroutineScope).launch(block = CovenantPathDetailsUseCaseInvoke61(date, useCase, text))
            }
            1 -> {
                val person = value as CovenantPathPerson
                val navigate = capturedSecond as (String) -> Unit
                // Any person subtype not matched below leaves the tap without effect.
                if (person is CovenantPathPerson.MinisteringCompanion) {
                    val route = IndividualProfileRoute.createRoute(
                        person.companion.unitNumber,
                        person.companion.individualUuid,
                    )
                    navigate(route)
                } else if (person is CovenantPathPerson.MinisteringHousehold) {
                    val unitNumber = person.household.unitNumber
                    val firstIndividualId = person.household.firstIndividualId
                    // A household without a first individual id produces no navigation.
                    if (firstIndividualId != null) {
                        val route = IndividualProfileRoute.createRoute(unitNumber, firstIndividualId, null)
                        navigate(route)
                    }
                } else if (person is CovenantPathPerson.MinisteringIndividual) {
                    val route = IndividualProfileRoute.createRoute(
                        person.individual.unitNumber,
                        person.individual.individualUuid,
                    )
                    navigate(route)
                } else if (person is CovenantPathPerson.Person) {
                    // Friends skip the profile route and go to the capturedThird callback with
                    // their personId; that callback's return value is discarded.
                    if (person.isFriend) {
                        val personId = person.personId
                        (capturedThird as (String) -> Any?)(personId)
                    } else {
                        val unitNumber = person.unitNumber
                        val individualUuid = person.individualUuid
                        // Both ids are required, and if either is null the tap is dropped.
                        if (unitNumber != null && individualUuid != null) {
                            val route = IndividualProfileRoute.createRoute(unitNumber, individualUuid)
                            navigate(route)
                        }
                    }
                }
            }
            2 -> {
                val flag = capturedSecond as Boolean?
                val entry = value as CovenantPathInfo.OtherCommitmentEntry
                GetCovenantPathCommitmentUiStateUseCase.handleOtherCommitmentEntry(
                    capturedFirst as GetCovenantPathCommitmentUiStateUseCase,
                    capturedThird as String,
                    flag,
                    entry,
                )
            }
            else -> {
                val flag = capturedSecond as Boolean?
                val entry = value as CovenantPathInfo.SelfRelianceEntry
                GetCovenantPathProgressUiStateUseCase.handleSelfRelianceEntry(
                    capturedFirst as GetCovenantPathProgressUiStateUseCase,
                    capturedThird as String,
                    flag,
                    entry,
                )
            }
        }
    }
}
