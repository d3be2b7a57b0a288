/*
 * Adapts one untyped callback for many call sites: the constructor fixes a case number and a
 * target function, and each invoke casts the incoming value to the type that case expects,
 * sometimes derives a navigation route or result object from it, and forwards that to the
 * function. A value of the wrong runtime type makes the cast throw. Every case except 16 discards
 * the function's result and returns Unit.
 */
package io.ktor.client.plugins

import androidx.compose.ui.text.input.TextFieldValue
import coil.compose.AsyncImagePainter
import org.valroro.membertools.shared.data.message.MessageAction
import org.valnoria.ldstools.core.finance.expense.RejectReason
import org.valnoria.ldstools.database.member.entities.ministering.MinisteringCompanionship
import org.valnoria.ldstools.model.data.record.ordinance.RecordOrdinanceType
import org.valnoria.ldstools.repo.member.ministering.DisplayMinisteringCompanion
import org.valnoria.ldstools.ux.calendar.agenda.AgendaUiModel
import org.valnoria.ldstools.ux.covenantpath.detail.friend.detail.FriendDetails
import org.valnoria.ldstools.ux.directory.profile.individual.IndividualProfileRoute
import org.valnoria.ldstools.ux.ministering.organization.DistrictSupervisor
import org.valnoria.ldstools.ux.ministering.unassigned.HouseholdMember
import org.valnoria.ldstools.ux.record.ordinances.officiator.household.HouseholdOfficiatorViewModel
import org.valnoria.ldstools.ux.record.ordinances.submit.SubmitOrdinationRoute
import org.valnoria.mobile.navigation.NavRoute

/**
 * Single-argument callback adapter; [classId] selects how the incoming value
 * is converted before it is passed on to [function].
 */
class DefaultRequestDispatcher(
    val classId: Int,
    val function: (Any?) -> Any?
) : (Any?) -> Any? {

    /**
     * Cases that read a nullable field skip the call entirely when that field is null, so the
     * callback may not fire for a given value.
     */
    override fun invoke(o: Any?): Any? {
        when (classId) {
            0 -> function(o as DefaultRequest.DefaultRequestBuilder)
            1, 2, 3 -> {
                // A null string is accepted here and produces no call, unlike cases 4, 5, 12, 13,
                // 19 and 20, where the cast to non-null String throws on null.
                val s = o as String?
                if (s != null) {
                    function(s)
                }
            }
            4, 5, 12, 13, 19, 20 -> function(o as String)
            6, 7 -> function(o as TextFieldValue)
            // Only the event's id is forwarded, not the event itself.
            8 -> function((o as AgendaUiModel.Event).id)
            9, 10, 21 -> function(o as Boolean)
            11 -> {
                val details = o as FriendDetails
                val unitNumber = details.unitNumber
                val individualUuid = details.individualUuid
                // A profile route needs both identifiers, so if either is missing nothing is
                // forwarded.
                if (unitNumber != null && individualUuid != null) {
                    function(NavRoute(IndividualProfileRoute.createRoute(unitNumber, individualUuid)))
                }
            }
            14 -> function(o as RejectReason)
            15 -> {
                val companion = o as DisplayMinisteringCompanion
                val unitNumber = companion.unitNumber
                if (unitNumber != null) {
                    function(NavRoute(IndividualProfileRoute.createRoute(unitNumber, companion.individualUuid)))
                }
            }
            // This is the only case whose result reaches the caller, and the cast makes a non-Pair
            // result throw.
            16 -> return function(o as MinisteringCompanionship) as Pair<*, *>
            17 -> {
                val supervisor = o as DistrictSupervisor
                function(NavRoute(IndividualProfileRoute.createRoute(supervisor.unitNumber, supervisor.individualUuid)))
            }
            18 -> {
                val member = o as HouseholdMember
                function(NavRoute(IndividualProfileRoute.createRoute(member.unitNumber, member.uuid)))
            }
            22 -> {
                // The cast serves only as a type check, and a successful image load is reported as
                // true.
                o as AsyncImagePainter.State.Success
                function(true)
            }
            23 -> {
                // Likewise, an error state is reported as false, and any other state throws here.
                o as AsyncImagePainter.State.Error
                function(false)
            }
            24 -> function(NavRoute(SubmitOrdinationRoute.createRoute(o as RecordOrdinanceType)))
            25 -> {
                val officiant = o as HouseholdOfficiatorViewModel.UiModel.Officiant
                val mrn = officiant.individual.mrn
                // Without an mrn no Result is built and the callback is not called.
                if (mrn != null) {
                    function(HouseholdOfficiatorViewModel.Result(officiant.individual.unitNumber, mrn))
                }
            }
            26 -> function(o as MessageAction)
            else -> function(o as TextFieldValue)
        }
        return Unit
    }
}
