/*
 * Wraps one of sixteen composable calls in a single class that acts as a no-argument composable
 * function. The arguments are held in untyped fields, and classId picks, at invocation, both the
 * target and how each field is cast for it. Callers must pair each classId with values of the
 * types that branch expects, because the casts are checked only when invoke runs.
 */
package org.valnoria.mobile.cropper.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import coil.util.AcknowledgementWebview
import kotlinx.coroutines.flow.StateFlow
import kotlin.random.OptionsPopup
import kotlin.text.HandleDialogUiState
import org.valnoria.ldstools.ui.compose3.text.KeypadKey
import org.valnoria.ldstools.ux.auth.Welcome
import org.valnoria.ldstools.ux.auth.WelcomeUiState
import org.valnoria.ldstools.ux.directory.profile.contact.IndividualContactUiState
import org.valnoria.ldstools.ux.directory.profile.contact.ProfileContact
import org.valnoria.ldstools.ux.directory.profile.edit.EditProfileUiState
import org.valnoria.ldstools.ux.help.HelpMenu
import org.valnoria.ldstools.ux.members.move.MoveNoNetwork
import org.valnoria.ldstools.ux.onboarding.visibility.pages.VisibilitySettingsPane
import org.valnoria.ldstools.ux.priesthoodauthority.EntryWithDescription
import org.valnoria.ldstools.ux.priesthoodauthority.PriesthoodAuthorityScreen
import org.valnoria.ldstools.ux.priesthoodauthority.PriesthoodAuthorityUiState
import org.valnoria.ldstools.ux.priesthoodauthority.PriesthoodHolder
import org.valnoria.ldstools.ux.help.HelpScreen
import org.valnoria.ldstools.ux.priesthoodauthority.help.PriesthoodAuthorityHelpUiState
import org.valnoria.ldstools.ux.quarterlyreport.detail.HelpBottomSheetState
import org.valnoria.ldstools.ux.quarterlyreport.detail.IndividualsList
import org.valnoria.ldstools.ux.quarterlyreport.detail.QuarterlyReportHelpBottomSheet
import org.valnoria.ldstools.ux.quarterlyreport.detail.QuarterlyReportIndividualUiState
import org.valnoria.ldstools.ux.temple.dedication.TempleDedication
import org.valnoria.ldstools.ux.temple.dedication.TempleDedicationUiState
import org.valnoria.ldstools.ux.temple.prayerroll.PrayerRollList
import org.valnoria.ldstools.ux.temple.prayerroll.PrayerRollUiState

/**
 * subject is the first argument except for id 1, where it is the trailing callback.
 * modifierOrContent is a Modifier in most branches, a content lambda for id 0 and the fallback
 * branch, and a callback for id 7. number is read only by ids 0, 1 and 7.
 */
private class PopupComposableLambda(
    val subject: Any?,
    val modifierOrContent: Any,
    val number: Int,
    val classId: Int,
) : @Composable () -> Unit {
    /**
     * Casts to generic types such as List<Nothing> or StateFlow<String?> check only the erased
     * class, so a wrong element type fails later, where the value is used.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun invoke() {
        // A null or wrongly typed field makes its cast throw during composition.
        when (classId) {
            // Argument order differs by branch: number comes second for id 0, first for id 1 and
            // last for id 7.
            0 -> OptionsPopup(subject as () -> Unit, number, modifierOrContent as @Composable (Int) -> Unit)
            1 -> KeypadKey(number, modifierOrContent as Modifier, subject as (Any?) -> Unit)
            2 -> Welcome(subject as WelcomeUiState, modifierOrContent as Modifier)
            3 -> ProfileContact(subject as IndividualContactUiState, modifierOrContent as Modifier)
            4 -> HelpMenu(subject as List<Nothing>, modifierOrContent as Modifier)
            5 -> MoveNoNetwork(subject as () -> Unit, modifierOrContent as Modifier)
            6 -> VisibilitySettingsPane(subject as EditProfileUiState, modifierOrContent as Modifier)
            7 -> EntryWithDescription(subject as PriesthoodHolder.Entry, modifierOrContent as (Any?) -> Unit, number)
            8 -> PriesthoodAuthorityScreen(subject as PriesthoodAuthorityUiState, modifierOrContent as Modifier)
            9 -> HelpScreen(subject as PriesthoodAuthorityHelpUiState, modifierOrContent as Modifier)
            10 -> QuarterlyReportHelpBottomSheet(subject as HelpBottomSheetState, modifierOrContent as Modifier)
            11 -> IndividualsList(subject as QuarterlyReportIndividualUiState, modifierOrContent as Modifier)
            12 -> TempleDedication(subject as TempleDedicationUiState, modifierOrContent as Modifier)
            13 -> PrayerRollList(subject as PrayerRollUiState, modifierOrContent as Modifier)
            // Every other classId, negative or above 14, falls to the last branch, which treats
            // modifierOrContent as a one-argument composable lambda.
            14 -> AcknowledgementWebview(subject as StateFlow<String?>, modifierOrContent as Modifier)
            else -> HandleDialogUiState(subject as StateFlow<Nothing>, modifierOrContent as @Composable (Any?) -> Unit)
        }
    }
}
