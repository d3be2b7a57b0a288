/*
 * Holds the arguments for one of twenty composable calls and replays that call when invoked with a
 * Composer and an Int. A single Boolean (capture3), one Int of change flags (capture5) and four
 * untyped slots (capture0, capture1, capture2 and capture4) cover every target. Each branch of
 * invoke casts those slots back to the types its composable needs. The secondary constructors only
 * reorder their parameters into the slots, and most of them also fix `$id`. So the constructor
 * chosen decides which branch invoke later takes.
 */
package org.valnoria.mobile.cropper.ui

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.core.common.DateUtil
import org.valnoria.ldstools.core.designsystem.theme.home.TileColorScheme
import org.valnoria.ldstools.database.additionalunit.entities.AdditionalUnit
import org.valnoria.ldstools.database.form.entities.address.Country
import org.valnoria.ldstools.database.form.entities.address.State
import org.valnoria.ldstools.database.member.entities.membermovedout.MemberMovedOut
import org.valnoria.ldstools.model.data.household.DisplayHouseholdWithMembers
import org.valnoria.ldstools.ux.actioninterview.ActionInterviewUiState
import org.valnoria.ldstools.ux.covenantpath.returningmember.UiModel
import org.valnoria.ldstools.ux.home.tile.DisplayTile
import org.valnoria.ldstools.ux.home.tile.TileProperties
import org.valnoria.ldstools.ux.members.move.movein.household.MoveInFormHouseholdsViewModel
import org.valnoria.ldstools.ux.members.move.moveout.targethousehold.MoveOutFormTargetHouseholdsViewModel
import org.valnoria.ldstools.ux.ministering.Selection
import org.valnoria.ldstools.ux.ministering.district.CompanionshipsState
import org.valnoria.ldstools.ux.quarterlyreport.review.QuarterlyReportReviewDetailUiState
import org.valnoria.ldstools.ux.sacrament.AttendanceData
import org.valnoria.ldstools.ux.sacrament.Entry
import org.valnoria.ldstools.ux.sacrament.SacramentAttendanceUiState

/**
 * Restart lambda that calls a composable again with its captured arguments;
 * `$id` selects which composable is called.
 */
public class ControlsExternalSyntheticLambda3
/**
 * Slots are positional: each branch reads capture0 to capture4 by fixed slot. Passing values in
 * the wrong order still compiles but fails with a cast exception only when invoke runs.
 */
public constructor(
    @JvmField val capture0: Any?,
    @JvmField val capture1: Any?,
    @JvmField val capture2: Any?,
    @JvmField val capture3: Boolean,
    @JvmField val capture4: Any?,
    @JvmField val capture5: Int,
    @JvmField val `$id`: Int,
) : (Any?, Any?) -> Unit {
    // Same slots as the primary constructor, except that capture3 comes before capture2 in the
    // parameter list; the caller still supplies the id.
    public constructor(
        capture0: Any?,
        capture1: Any?,
        capture3: Boolean,
        capture2: Any?,
        capture4: Any?,
        capture5: Int,
        id: Int,
    ) : this(capture0, capture1, capture2, capture3, capture4, capture5, id)

    // The typed slots here (a String in capture2, a function in capture0 and a Modifier in
    // capture4) fit the two household card branches, ids 12 and 13. Both branches cast capture1 to
    // their own UiModel and read the same other slots, so only the id tells them apart.
    public constructor(
        capture1: Any?,
        capture3: Boolean,
        capture2: String?,
        capture0: Function0<*>?,
        capture4: Modifier?,
        capture5: Int,
        id: Int,
    ) : this(capture0, capture1, capture2, capture3, capture4, capture5, id)

    // Only capture2 is typed here, as a one-argument function. Branches 9, 15 and 18 all read
    // capture2 as a one-argument function, so their arguments fit this layout, with the id
    // choosing among them.
    public constructor(
        capture0: Any?,
        capture3: Boolean,
        capture2: Function1<*, *>?,
        capture1: Any?,
        capture4: Any?,
        capture5: Int,
        id: Int,
    ) : this(capture0, capture1, capture2, capture3, capture4, capture5, id)

    // A List in capture0, a one-argument function in capture2 and a Modifier in capture4 fit the
    // country and state drop-down branches, ids 1 and 2. Generic arguments are erased, so the
    // later casts check only that capture0 is a List, not its element type.
    public constructor(
        capture0: List<*>?,
        capture2: Function1<*, *>?,
        capture1: Any?,
        capture4: Modifier?,
        capture3: Boolean,
        capture5: Int,
        id: Int,
    ) : this(capture0, capture1, capture2, capture3, capture4, capture5, id)

    // Fixes `$id` to 8. That branch reads the StateFlow from capture1 and the two callbacks from
    // capture0 and capture2.
    public constructor(
        capture1: StateFlow<*>?,
        capture0: Function0<*>?,
        capture2: Function0<*>?,
        capture3: Boolean,
        capture4: Modifier?,
        capture5: Int,
    ) : this(capture0, capture1, capture2, capture3, capture4, capture5, 8)

    // Fixes `$id` to 16. The Modifier goes into capture1 and the second function into capture4,
    // the reverse of many other branches, which keep their Modifier in capture4.
    public constructor(
        capture0: AdditionalUnit?,
        capture3: Boolean,
        capture2: Function1<*, *>?,
        capture4: Function1<*, *>?,
        capture1: Modifier?,
        capture5: Int,
    ) : this(capture0, capture1, capture2, capture3, capture4, capture5, 16)

    // Fixes `$id` to 14. capture2 may stay null because that branch casts it to a nullable String.
    public constructor(
        capture1: MemberMovedOut?,
        capture2: String?,
        capture3: Boolean,
        capture0: Function0<*>?,
        capture4: Modifier?,
        capture5: Int,
    ) : this(capture0, capture1, capture2, capture3, capture4, capture5, 14)

    // Fixes `$id` to 11. The join-household card reads its Modifier from capture2 and its second
    // callback from capture4.
    public constructor(
        capture1: DisplayHouseholdWithMembers?,
        capture3: Boolean,
        capture0: Function0<*>?,
        capture2: Modifier?,
        capture4: Function0<*>?,
        capture5: Int,
    ) : this(capture0, capture1, capture2, capture3, capture4, capture5, 11)

    // Fixes `$id` to 7. The returning-member sheet takes the member from capture0 and the Modifier
    // from capture1. Its two callbacks go into capture4 and capture2 as the two-argument and
    // one-argument function types declared here.
    public constructor(
        capture0: UiModel.Member?,
        capture3: Boolean,
        capture1: Modifier?,
        capture4: Function2<*, *, *>?,
        capture2: Function1<*, *>?,
        capture5: Int,
    ) : this(capture0, capture1, capture2, capture3, capture4, capture5, 7)

    // Fixes `$id` to 19, which invoke has no numbered case for. The call therefore falls through
    // to the else branch, which runs the sacrament Entry composable.
    public constructor(
        capture0: Entry.Month?,
        capture1: Entry.Month?,
        capture2: SacramentAttendanceUiState?,
        capture4: AttendanceData?,
        capture3: Boolean,
        capture5: Int,
    ) : this(capture0, capture1, capture2, capture3, capture4, capture5, 19)

    // Fixes `$id` to 4. The two activity result launchers go into capture1 and capture2, and
    // invoke narrows them to the media-picker launcher and the Bitmap launcher types.
    public constructor(
        capture3: Boolean,
        capture1: ManagedActivityResultLauncher<*, *>?,
        capture2: ManagedActivityResultLauncher<*, *>?,
        capture0: Function0<*>?,
        capture4: Function0<*>?,
        capture5: Int,
    ) : this(capture0, capture1, capture2, capture3, capture4, capture5, 4)

    // Fixes `$id` to 5. The ordinance speed dial reads its list of actions from capture1 and its
    // selection callback from capture2.
    public constructor(
        capture3: Boolean,
        capture1: List<*>?,
        capture0: Function0<*>?,
        capture2: Function1<*, *>?,
        capture4: Modifier?,
        capture5: Int,
    ) : this(capture0, capture1, capture2, capture3, capture4, capture5, 5)

    // Fixes `$id` to 3. For the tooltip, capture2 is a nullable Long and stays nullable in that
    // branch's cast, while capture4 carries the content lambda typed here as a three-argument
    // function.
    public constructor(
        capture3: Boolean,
        capture0: Function0<*>?,
        capture1: Modifier?,
        capture2: Long?,
        capture4: Function3<*, *, *, *>?,
        capture5: Int,
    ) : this(capture0, capture1, capture2, capture3, capture4, capture5, 3)

    // Fixes `$id` to 10. The tile drop-down menu accepts a null DisplayTile in capture1 because
    // its cast there is to a nullable type.
    public constructor(
        capture3: Boolean,
        capture0: TileProperties?,
        capture1: DisplayTile?,
        capture4: Function2<*, *, *>?,
        capture2: Function1<*, *>?,
        capture5: Int,
    ) : this(capture0, capture1, capture2, capture3, capture4, capture5, 10)

    // p0 is the Composer handed to the target. Every branch passes updateChangedFlags(capture5 or
    // 1) as the flags, so the composable sees the Int stored at construction with its lowest bit
    // set. For example, capture5 = 6 becomes 7 before updateChangedFlags runs.
    override fun invoke(p0: Any?, p1: Any?) {
        // Ids 0, 1, 2, 6, 9, 12, 13, 15, 17 and 18 have no constructor here that fixes them. They
        // depend on the caller passing the right id to one of the constructors that take it.
        when (`$id`) {
            // Casts to non-null types here, so capture1 must be a Rect and capture2 a callback
            // taking a Rect. A null in either slot throws when this branch runs.
            0 -> {
                val p0 = p0 as androidx.compose.runtime.Composer?
                val p1 = p1 as Int
                AspectSelectionMenu(
                    capture0 as () -> Unit,
                    capture1 as Rect,
                    capture2 as (Rect) -> Unit,
                    capture3,
                    capture4 as (Boolean) -> Unit,
                    p0,
                    updateChangedFlags(capture5 or 1),
                )
            }

            // Only capture1 is cast to a nullable type (Country?), so a missing selection is
            // allowed; the list and callback casts check erased types only.
            1 -> {
                val p0 = p0 as androidx.compose.runtime.Composer?
                val p1 = p1 as Int
                org.valnoria.ldstools.ui.compose3.form.CountriesDropDownMenu2(
                    capture0 as List<Country>,
                    capture2 as (Country) -> Unit,
                    capture1 as Country?,
                    capture4 as Modifier,
                    capture3,
                    p0,
                    updateChangedFlags(capture5 or 1),
                )
            }

            // Mirrors branch 1 with State in place of Country, including the nullable current
            // selection in capture1.
            2 -> {
                val p0 = p0 as androidx.compose.runtime.Composer?
                val p1 = p1 as Int
                org.valnoria.ldstools.ui.compose3.form.StatesDropDownMenu2(
                    capture0 as List<State>,
                    capture2 as (State) -> Unit,
                    capture1 as State?,
                    capture4 as Modifier,
                    capture3,
                    p0,
                    updateChangedFlags(capture5 or 1),
                )
            }

            3 -> {
                val p0 = p0 as androidx.compose.runtime.Composer?
                val p1 = p1 as Int
                org.valnoria.ldstools.ui.compose3.tooltip.Tooltip(
                    capture3,
                    capture0 as () -> Unit,
                    capture1 as Modifier,
                    capture2 as kotlin.Long?,
                    capture4 as @Composable Modifier.() -> Unit,
                    p0,
                    updateChangedFlags(capture5 or 1),
                )
            }

            4 -> {
                val p0 = p0 as androidx.compose.runtime.Composer?
                val p1 = p1 as Int
                org.valnoria.ldstools.ui.finance.ReceiptSpeedDial(
                    capture3,
                    capture1 as ManagedActivityResultLauncher<androidx.activity.result.PickVisualMediaRequest?, kotlin.Any?>,
                    capture2 as ManagedActivityResultLauncher<kotlin.Unit?, android.graphics.Bitmap?>,
                    capture0 as () -> Unit,
                    capture4 as () -> Unit,
                    p0,
                    updateChangedFlags(capture5 or 1),
                )
            }

            5 -> {
                val p0 = p0 as androidx.compose.runtime.Composer?
                val p1 = p1 as Int
                org.valnoria.ldstools.ui.widget.RecordOrdinanceSpeedDial(
                    capture3,
                    capture1 as List<org.valnoria.ldstools.database.appdata.entities.Action>,
                    capture0 as () -> Unit,
                    capture2 as (org.valnoria.ldstools.database.appdata.entities.Action) -> Unit,
                    capture4 as Modifier,
                    p0,
                    updateChangedFlags(capture5 or 1),
                )
            }

            // The StateFlow cast is erased too, so only the StateFlow type itself is checked here,
            // not the type of its values.
            6 -> {
                val p0 = p0 as androidx.compose.runtime.Composer?
                val p1 = p1 as Int
                org.valnoria.ldstools.ux.actioninterview.ActionInterviewDetailScreen(
                    capture0 as ActionInterviewUiState.Detail,
                    capture1 as DateUtil,
                    capture3,
                    capture2 as StateFlow<org.valnoria.ldstools.core.ui.error.ExceptionHandler.ErrorDisplay?>,
                    capture4 as Modifier,
                    p0,
                    updateChangedFlags(capture5 or 1),
                )
            }

            7 -> {
                val p0 = p0 as androidx.compose.runtime.Composer?
                val p1 = p1 as Int
                org.valnoria.ldstools.ux.covenantpath.returningmember.ReturningMemberBottomSheet(
                    capture0 as UiModel.Member,
                    capture3,
                    capture1 as Modifier,
                    capture4 as (Any?, Any?) -> Unit,
                    capture2 as (Any?) -> Unit,
                    p0,
                    updateChangedFlags(capture5 or 1),
                )
            }

            8 -> {
                val p0 = p0 as androidx.compose.runtime.Composer?
                val p1 = p1 as Int
                org.valnoria.ldstools.ux.finance.expenses.detail.component.AdvancePayment(
                    capture1 as StateFlow<*>,
                    capture0 as () -> Unit,
                    capture2 as () -> Unit,
                    capture3,
                    capture4 as Modifier,
                    p0,
                    updateChangedFlags(capture5 or 1),
                )
            }

            // ColorSwatch reads capture1 as a three-argument function and capture2 as the
            // one-argument callback. The constructor used must place them in those slots.
            9 -> {
                val p0 = p0 as androidx.compose.runtime.Composer?
                val p1 = p1 as Int
                org.valnoria.ldstools.ux.home.component.ColorSwatch(
                    capture0 as TileColorScheme,
                    capture3,
                    capture2 as (TileColorScheme) -> Unit,
                    capture1 as (Any?, Any?, Any?) -> Unit,
                    capture4 as Modifier,
                    p0,
                    updateChangedFlags(capture5 or 1),
                )
            }

            10 -> {
                val p0 = p0 as androidx.compose.runtime.Composer?
                val p1 = p1 as Int
                org.valnoria.ldstools.ux.home.component.tile.TileDropdownMenu(
                    capture3,
                    capture0 as TileProperties,
                    capture1 as DisplayTile?,
                    capture4 as (Any?, Any?) -> Unit,
                    capture2 as (DisplayTile) -> Unit,
                    p0,
                    updateChangedFlags(capture5 or 1),
                )
            }

            11 -> {
                val p0 = p0 as androidx.compose.runtime.Composer?
                val p1 = p1 as Int
                org.valnoria.ldstools.ux.members.move.movein.JoinHouseholdCard(
                    capture1 as DisplayHouseholdWithMembers,
                    capture3,
                    capture0 as () -> Unit,
                    capture2 as Modifier,
                    capture4 as () -> Unit,
                    p0,
                    updateChangedFlags(capture5 or 1),
                )
            }

            // Uses the same slots as branch 13 but casts capture1 to the move-in UiModel. Pairing
            // id 12 or 13 with the other screen's model type throws ClassCastException.
            12 -> {
                val p0 = p0 as androidx.compose.runtime.Composer?
                val p1 = p1 as Int
                org.valnoria.ldstools.ux.members.move.movein.household.HouseholdCard(
                    capture1 as MoveInFormHouseholdsViewModel.UiModel,
                    capture3,
                    capture2 as String,
                    capture0 as () -> Unit,
                    capture4 as Modifier,
                    p0,
                    updateChangedFlags(capture5 or 1),
                )
            }

            13 -> {
                val p0 = p0 as androidx.compose.runtime.Composer?
                val p1 = p1 as Int
                org.valnoria.ldstools.ux.members.move.moveout.targethousehold.HouseholdCard(
                    capture1 as MoveOutFormTargetHouseholdsViewModel.UiModel,
                    capture3,
                    capture2 as String,
                    capture0 as () -> Unit,
                    capture4 as Modifier,
                    p0,
                    updateChangedFlags(capture5 or 1),
                )
            }

            14 -> {
                val p0 = p0 as androidx.compose.runtime.Composer?
                val p1 = p1 as Int
                org.valnoria.ldstools.ux.members.movereport.movedout.MovedOutCard(
                    capture1 as MemberMovedOut,
                    capture2 as String?,
                    capture3,
                    capture0 as () -> Unit,
                    capture4 as Modifier,
                    p0,
                    updateChangedFlags(capture5 or 1),
                )
            }

            // capture1 must be a CompanionshipUuid specifically, while the callback in capture4
            // accepts any Selection.
            15 -> {
                val p0 = p0 as androidx.compose.runtime.Composer?
                val p1 = p1 as Int
                org.valnoria.ldstools.ux.ministering.district.CompanionshipList(
                    capture0 as CompanionshipsState,
                    capture1 as Selection.CompanionshipUuid,
                    capture3,
                    capture2 as (Any?) -> Unit,
                    capture4 as (Selection) -> Unit,
                    p0,
                    updateChangedFlags(capture5 or 1),
                )
            }

            16 -> {
                val p0 = p0 as androidx.compose.runtime.Composer?
                val p1 = p1 as Int
                org.valnoria.ldstools.ux.proxy.compose.ProxyUnit(
                    capture0 as AdditionalUnit,
                    capture3,
                    capture2 as (Boolean) -> Unit,
                    capture4 as (AdditionalUnit) -> Unit,
                    capture1 as Modifier,
                    p0,
                    updateChangedFlags(capture5 or 1),
                )
            }

            // Reads capture2 as a list of actions. No constructor here types capture2 as a List,
            // so this branch is reached through one that takes Any? for that slot.
            17 -> {
                val p0 = p0 as androidx.compose.runtime.Composer?
                val p1 = p1 as Int
                org.valnoria.ldstools.ux.quarterlyreport.review.QuarterlyReportReviewDetails(
                    capture0 as QuarterlyReportReviewDetailUiState,
                    capture1 as PagerState,
                    capture2 as List<org.valnoria.ldstools.database.appdata.entities.Action>,
                    capture3,
                    capture4 as Modifier,
                    p0,
                    updateChangedFlags(capture5 or 1),
                )
            }

            // capture0 is cast to a nullable Boolean, so null is accepted there, unlike the
            // non-null Boolean in capture3.
            18 -> {
                val p0 = p0 as androidx.compose.runtime.Composer?
                val p1 = p1 as Int
                org.valnoria.ldstools.ux.quarterlyreport.review.ConvertQuestion(
                    capture0 as Boolean?,
                    capture3,
                    capture2 as (Boolean) -> Unit,
                    capture1 as Modifier,
                    capture4 as (Any?, Any?) -> Unit,
                    p0,
                    updateChangedFlags(capture5 or 1),
                )
            }

            else -> {
                // Reached by id 19 and by any other id outside 0 to 18, such as a negative one. A
                // mistaken id lands here and fails on the Entry.Month casts unless the captures
                // happen to fit.
                val p0 = p0 as androidx.compose.runtime.Composer?
                val p1 = p1 as Int
                org.valnoria.ldstools.ux.sacrament.Entry(
                    capture0 as Entry.Month,
                    capture1 as Entry.Month,
                    capture2 as SacramentAttendanceUiState,
                    capture4 as AttendanceData,
                    capture3,
                    p0,
                    updateChangedFlags(capture5 or 1),
                )
            }
        }
    }
}
