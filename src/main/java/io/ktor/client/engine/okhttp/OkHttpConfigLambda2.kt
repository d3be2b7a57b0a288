/*
 * Implements one Function1 whose behaviour is chosen by an integer classId, so that many unrelated
 * one-argument callbacks can share one type. These callbacks cover UI clicks, navigation,
 * state-flow updates, OkHttp builder setup, a mutex unlock and handler cleanup. Each instance
 * holds two values, first and second, fixed at construction. On each call, invoke casts them and
 * its argument p1 to the types the chosen branch needs, then runs that branch. Cases 2, 13 and 14
 * return a value the branch produces, and every other branch returns Unit. If classId does not
 * match the captured types, a ClassCastException is thrown at call time, not at construction.
 */
package io.ktor.client.engine.okhttp

import android.content.Context
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.MutableState
import com.google.android.gms.tasks.zzc
import com.okta.authfoundation.client.OAuth2Client
import com.okta.authfoundation.client.internal.`NetworkUtilsKt$$ExternalSyntheticLambda1`
import com.okta.authfoundation.credential.SerializableToken
import io.ktor.client.`HttpClient$$ExternalSyntheticLambda0`
import kotlinx.coroutines.android.HandlerContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.MutexImpl
import kotlinx.datetime.toKotlinLocalDate
import okhttp3.OkHttpClient
import okio.BufferedSource
import org.valroro.membertools.shared.analytics.Analytic
import org.valroro.membertools.shared.sync.data.ActionInterviewSectionType
import org.valnoria.ldsaccount.ux.pin.PinUiModelUseCaseLambda1
import org.valnoria.ldstools.core.data.R
import org.valnoria.ldstools.core.ui.nav.drawer.usecase.GetTempleAndFamilyHistoryDrawerUiStateUseCase
import org.valnoria.ldstools.database.member.entities.actioninterviewperson.DisplayActionInterviewIndividualPhoto
import org.valnoria.ldstools.database.member.entities.covenantpath.attendance.CovenantPathSacramentAttendance
import org.valnoria.ldstools.database.member.entities.covenantpath.record.CovenantPathSummary
import org.valnoria.ldstools.domain.actionsmessages.ActionDueDateFilter
import org.valnoria.ldstools.domain.actionsmessages.ActionMessageReceiveDateFilter
import org.valnoria.ldstools.domain.actionsmessages.toAnalyticsEnum
import org.valnoria.ldstools.domain.calendar.ManageCalendarsUiStateUseCase
import org.valnoria.ldstools.domain.calendar.ManageCalendarsUiStateUseCaseLambda10
import org.valnoria.ldstools.feature.actionmessage.list.ActionsMessagesSearchUiState
import org.valnoria.ldstools.feature.actionmessage.list.usecase.GetActionsListUiStateUseCase
import org.valnoria.ldstools.feature.actionmessage.list.usecase.GetActionsMessagesSearchUiStateUseCase
import org.valnoria.ldstools.feature.actionmessage.list.usecase.GetActionsMessagesSearchUiStateUseCaseInvokeFiltersFlowLambda5
import org.valnoria.ldstools.model.repository.calendar.CalendarColorUtil
import org.valnoria.ldstools.ui.compose3.scroll.ScrollbarOnDispose
import org.valnoria.ldstools.ux.actioninterview.ActionInterviewPersonUseCase
import org.valnoria.ldstools.ux.actioninterview.HelpBottomSheetState
import org.valnoria.ldstools.ux.auth.GetWelcomeUiStateUseCaseInvokeLambda0
import org.valnoria.ldstools.ux.birthday.BirthdayListUseCase
import org.valnoria.ldstools.ux.calendar.agenda.DisplayCalendarUiModel
import org.valnoria.ldstools.ux.calendar.agenda.DisplayCalendarsUiState
import org.valnoria.ldstools.ux.calendar.event.CalendarEventUiStateUseCase
import org.valnoria.ldstools.ux.calendar.manage.CalendarColorPickerUiState
import org.valnoria.ldstools.ux.calendar.manage.CalendarUiModel
import org.valnoria.ldstools.ux.covenantpath.detail.CovenantPathDetailsActionsUiState
import org.valnoria.ldstools.ux.covenantpath.detail.CovenantPathUiData
import org.valnoria.ldstools.ux.covenantpath.detail.data.CovenantPathInfo
import org.valnoria.ldstools.ux.covenantpath.detail.principle.Principle
import org.valnoria.ldstools.ux.covenantpath.detail.usecase.CovenantPathDetailsActionsUseCase
import org.valnoria.ldstools.ux.covenantpath.detail.usecase.GetCovenantPathSacramentUiStateUseCase
import org.valnoria.ldstools.ux.covenantpath.returningmember.sort.AddReturningMemberSortBottomSheetUiState
import org.valnoria.ldstools.ux.covenantpath.returningmember.sort.AddReturningMemberSortUiModel
import org.valnoria.ldstools.ux.covenantpath.summary.CovenantPathSummaryUiState
import org.valnoria.ldstools.ux.directory.profile.individual.IndividualProfileRoute
import org.valnoria.ldstools.ux.directory.profile.ministering.DisplayProfileMinister
import org.valnoria.ldstools.ux.temple.TempleScreenLambda1
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.ui.compose.material3.dialog.PickerDateRange
import org.valnoria.mobile.ui.selection.SelectableItem

// One class shared by many small callbacks; classId selects which one runs.
public class `OkHttpConfig$$ExternalSyntheticLambda2` : Function1<Any?, Any?> {
    /**
     * Selects the branch in invoke. Any value with no case of its own, such as 1, a negative
     * number or anything above 28, runs the else branch.
     */
    public val classId: Int
    /**
     * Second captured value, whose type depends on classId: for example a Context in the else
     * branch, a Boolean in case 27 and a String in case 26.
     */
    public val second: Any?
    public val first: Any?

    public constructor(classId: Int, second: Any?, function: Function1<*, *>?) {
        // This constructor takes the function as its third argument and stores it as first, so its
        // argument order differs from the other constructor.
        this.classId = classId
        this.second = second
        this.first = function
    }

    /**
     * Takes first before classId. The result is the same as the other constructor with first and
     * second in their own slots.
     */
    public constructor(first: Any?, classId: Int, second: Any?) {
        this.classId = classId
        this.first = first
        this.second = second
    }

    /**
     * Branches 3, 4, 7, 13, 17, 19 to 24 and 28 use only the captured values and ignore p1.
     */
    @Suppress("UNCHECKED_CAST")
    public override fun invoke(p1: Any?): Any? {
        when (classId) {
            14 -> {
                val photo = second as DisplayActionInterviewIndividualPhoto
                // The Context is supplied at call time rather than captured, and whatever
                // loadPhoto produces is returned.
                return ActionInterviewPersonUseCase.loadPhoto(first as ActionInterviewPersonUseCase, photo, p1 as Context)
            }
            2 -> {
                val source = p1 as BufferedSource
                val client = first as OAuth2Client
                val parser = second as `NetworkUtilsKt$$ExternalSyntheticLambda1`
                // Parses the source with the captured parser and the client's configuration, and
                // returns the parsed result to the caller.
                return parser.invoke(client.configuration, source)
            }
            12 -> {
                val minister = p1 as DisplayProfileMinister
                // The route is built from the minister's unit number and individual UUID, and is
                // passed as a NavRoute to the captured navigation callback.
                val route = IndividualProfileRoute.createRoute(minister.unitNumber, minister.individualUuid)
                (first as Function1<Any?, Any?>).invoke(NavRoute(route))
                return Unit
            }
            // Runs the temple-screen callback first and then the captured no-argument function.
            24 -> {
                (first as TempleScreenLambda1).invoke()
                (second as Function0<*>).invoke()
                return Unit
            }
            5 -> {
                // The captured two-argument callback and the Context from the call are handed to
                // onDrawerItemClick.
                GetTempleAndFamilyHistoryDrawerUiStateUseCase.onDrawerItemClick(
                    first as GetTempleAndFamilyHistoryDrawerUiStateUseCase,
                    second as Function2<Any?, Any?, Unit>,
                    p1 as Context
                )
                return Unit
            }
            13 -> {
                // Builds a new ScrollbarOnDispose from the captured state and interaction source
                // and returns it; no Unit is returned here.
                return ScrollbarOnDispose(first as MutableState<*>, second as MutableInteractionSource)
            }
            28 -> {
                val state = first as AddReturningMemberSortBottomSheetUiState
                // onClick receives the captured sort model before dismissBottomSheet runs.
                state.onClick.invoke(second as AddReturningMemberSortUiModel)
                state.dismissBottomSheet.invoke()
                return Unit
            }
            25 -> {
                // Navigation happens only when both the data and its uuid are non-null. Otherwise
                // the click is dropped and Unit is returned.
                val data = p1 as CovenantPathUiData?
                if (data != null && data.uuid != null) {
                    val route = IndividualProfileRoute.createRoute(data.unitNumber, data.uuid)
                    (first as Function1<Any?, Any?>).invoke(NavRoute(route))
                }
                return Unit
            }
            21 -> {
                (first as Function1<Any?, Any?>).invoke(second as CovenantPathSacramentAttendance)
                return Unit
            }
            16 -> {
                // The tapped chip arrives as p1 and is passed together with the captured flow and
                // use case.
                BirthdayListUseCase.selectSortChip(
                    first as MutableStateFlow<BirthdayListUseCase.SortChip>,
                    second as BirthdayListUseCase,
                    p1 as BirthdayListUseCase.SortChip
                )
                return Unit
            }
            18 -> {
                (second as CalendarEventUiStateUseCase).navigateToUrl(p1 as String, first as Function1<Any?, Unit>)
                return Unit
            }
            15 -> {
                val type = p1 as ActionInterviewSectionType
                // Picks a help-text resource for each section type. Because this when is used as a
                // value, it must cover every enum entry, so a new section type needs a new arm
                // here to compile. The chosen resource is wrapped in a HelpBottomSheetState and
                // written to the captured flow.
                val descriptionRes = when (type) {
                    ActionInterviewSectionType.CHILDREN_APPROACHING_BAPTISM -> R.string.children_approaching_baptism_desc
                    ActionInterviewSectionType.UNBAPTIZED_MEMBERS -> R.string.unbaptized_members_desc
                    ActionInterviewSectionType.OVERDUE_AARONIC_ORDINATIONS -> R.string.overdue_aaronic_priesthood_desc
                    ActionInterviewSectionType.UPCOMING_AARONIC_ORDINATIONS -> R.string.upcoming_aaronic_priesthood_ordinations_description
                    ActionInterviewSectionType.YM_APPROACHING_MISSION -> R.string.approaching_missions_desc
                    ActionInterviewSectionType.MEN_NO_MISSION -> R.string.men_not_served_mission_desc
                    ActionInterviewSectionType.POTENTIAL_MISSIONARY_COUPLE -> R.string.potential_missionary_couples_desc
                    ActionInterviewSectionType.YW_APPROACHING_RELIEF_SOCIETY -> R.string.young_women_approaching_relief_society_description
                    ActionInterviewSectionType.BISHOP_YOUTH_INTERVIEW -> R.string.bishops_youth_interview_desc
                    ActionInterviewSectionType.COUNSELOR_YOUTH_INTERVIEW -> R.string.young_single_adult_interview_desc
                    ActionInterviewSectionType.YSA_INTERVIEW -> R.string.young_single_adult_interview_desc
                }
                (first as MutableStateFlow<Any?>).value = HelpBottomSheetState(descriptionRes)
                return Unit
            }
            10 -> {
                // The new query text arrives as p1 and is forwarded with the captured flow and use
                // case.
                GetActionsMessagesSearchUiStateUseCase.updateQuery(
                    first as MutableStateFlow<String>,
                    second as GetActionsMessagesSearchUiStateUseCase,
                    p1 as String
                )
                return Unit
            }
            19 -> {
                // Only the wrapped item is passed on, not the SelectableItem around it.
                val item = (second as SelectableItem<*>).item
                (first as Function1<Any?, Any?>).invoke(item)
                return Unit
            }
            // The sharedWithMissionaries value is read from the captured data at call time, not
            // when the callback was built.
            20 -> {
                (first as CovenantPathDetailsActionsUiState).onToggleSharedWithMissionaries
                    .invoke((second as CovenantPathUiData).sharedWithMissionaries)
                return Unit
            }
            23 -> {
                (first as Function1<Any?, Any?>).invoke(second as Principle)
                return Unit
            }
            27 -> {
                // The captured Boolean is passed along with the attendance entry chosen at call
                // time.
                GetCovenantPathSacramentUiStateUseCase.selectAttendance(
                    first as GetCovenantPathSacramentUiStateUseCase,
                    second as Boolean,
                    p1 as CovenantPathSacramentAttendance
                )
                return Unit
            }
            22 -> {
                (first as Function1<Any?, Any?>).invoke(second as CovenantPathInfo.SelfRelianceEntry)
                return Unit
            }
            26 -> {
                // p1 carries the new checked state. The captured String is passed alongside it to
                // onTopicToggle.
                val checked = p1 as Boolean
                CovenantPathDetailsActionsUseCase.onTopicToggle(
                    first as CovenantPathDetailsActionsUseCase,
                    second as String,
                    checked
                )
                return Unit
            }
            4 -> {
                // Unlocks the captured mutex using the owner stored in the captured continuation.
                val owner = (second as MutexImpl.CancellableContinuationWithOwner).owner
                (first as MutexImpl).unlock(owner)
                return Unit
            }
            8 -> {
                // The expanded flag is always written to the state. onSearchClick fires only on
                // expanding, so collapsing never triggers it.
                val expanded = p1 as Boolean
                (second as MutableState<Boolean>).value = expanded
                if (expanded) {
                    (first as ActionsMessagesSearchUiState).onSearchClick.invoke()
                }
                return Unit
            }
            // Removes the captured callback from the handler's queue.
            3 -> {
                (first as HandlerContext).handler.removeCallbacks(second as zzc)
                return Unit
            }
            // Clears both captured flows to null, first before second.
            7 -> {
                (first as MutableStateFlow<Any?>).value = null
                (second as MutableStateFlow<Any?>).value = null
                return Unit
            }
            // Forwards the captured calendar model to the state's onCalendarClick.
            17 -> {
                (first as DisplayCalendarsUiState).onCalendarClick.invoke(second as DisplayCalendarUiModel)
                return Unit
            }
            0 -> {
                // Both lambdas configure the same builder, first then second. So any setting the
                // second writes replaces the same setting made by the first.
                val builder = p1 as OkHttpClient.Builder
                (first as Function1<Any?, Any?>).invoke(builder)
                (second as `HttpClient$$ExternalSyntheticLambda0`).invoke(builder)
                return Unit
            }
            6 -> {
                val model = p1 as CalendarUiModel
                val stateFlow = first as MutableStateFlow<Any?>
                // A single onDismiss is built over the same flow that later receives the picker
                // state, and it is shared by the picker state and the color-selected callback.
                val onDismiss = PinUiModelUseCaseLambda1(stateFlow, 1)
                val useCase = second as ManageCalendarsUiStateUseCase
                val color = model.color
                val type = model.type
                // The offered palette depends only on the calendar's type. The model's current
                // color is passed separately.
                val colors = CalendarColorUtil.getColors(type)
                val onColorSelected = ManageCalendarsUiStateUseCaseLambda10(useCase, model, onDismiss)
                // The picker state is published only after all of its callbacks exist.
                stateFlow.value = CalendarColorPickerUiState(color, colors, onColorSelected, onDismiss)
                return Unit
            }
            9 -> {
                // The filter is stored before the event is logged, so if logEvent throws, the
                // filter is still applied.
                val filter = p1 as ActionDueDateFilter
                (first as MutableStateFlow<Any?>).value = filter
                val analytics = (second as GetActionsListUiStateUseCase).analytics
                val dueDate = filter.toAnalyticsEnum()
                // The attribute value is the name of the enum constant that toAnalyticsEnum
                // returns for the chosen filter.
                val attributes = mapOf("Due Date" to dueDate.name)
                analytics.logEvent(Analytic("Taps on \u201cDue Date\u201d filter chip", attributes))
                return Unit
            }
            11 -> {
                // A null range gives null for both dates through the safe calls.
                val range = p1 as PickerDateRange?
                val startDate = range?.startDate?.toKotlinLocalDate()
                val endDate = range?.endDate?.toKotlinLocalDate()
                // Only a range with both dates becomes a CustomRange filter. A range with a start
                // but no end is ignored, and in every case the second callback is then invoked
                // with null.
                if (startDate != null && endDate != null) {
                    (first as GetActionsMessagesSearchUiStateUseCaseInvokeFiltersFlowLambda5)
                        .invoke(ActionMessageReceiveDateFilter.CustomRange(startDate, endDate))
                }
                (second as GetWelcomeUiStateUseCaseInvokeLambda0).invoke(null)
                return Unit
            }
            else -> {
                // Reached for every classId without its own case. p1 must be a CovenantPathSummary
                // and second a Context, or the casts throw.
                val summary = p1 as CovenantPathSummary
                (first as CovenantPathSummaryUiState).onNotificationButtonClicked.invoke(summary, second as Context)
                return Unit
            }
        }
    }

}
