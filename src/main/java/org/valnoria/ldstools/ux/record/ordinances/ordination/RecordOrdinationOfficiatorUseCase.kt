/*
 * Builds the state and callbacks for picking who officiated an Aaronic or Melchizedek ordination
 * record. The choices come from a household flow combined with the ordinance type. Picking a
 * choice either opens a household or unit picker route, or shows an MRN entry field. Typed MRNs
 * are reformatted with dashes, and a chosen MRN plus unit number is looked up to fill in the
 * officiator. Five MutableStateFlows are created on each invoke, and every returned lambda reads
 * and writes those same flows.
 */
package org.valnoria.ldstools.ux.record.ordinances.ordination

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.valnoria.ldstools.core.recordmemberinfo.ordinance.OfficiatorOption
import org.valnoria.ldstools.model.data.record.ordinance.RecordOrdinanceType
import org.valnoria.ldstools.model.repository.individual.DisplayIndividualPhoto
import org.valnoria.ldstools.model.repository.individual.IndividualRepository
import org.valnoria.ldstools.model.repository.record.RecordMemberInfoRepository
import org.valnoria.ldstools.util.MrnUtil
import org.valnoria.ldstools.ux.record.ordinances.officiator.household.HouseholdOfficiatorRoute
import org.valnoria.ldstools.ux.record.ordinances.officiator.unit.UnitOfficiatorRoute
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.navigation.NavRoute

class RecordOrdinationOfficiatorUseCase @Inject constructor(
    private val individualRepository: IndividualRepository,
    private val recordMemberInfoRepository: RecordMemberInfoRepository,
) {
    companion object {
        /**
         * Length of a fully formatted MRN: 11 kept characters plus the two inserted dashes.
         */
        private const val MRN_SIZE = 13
    }

    /**
     * Each call creates new, independent flows, so two calls never share a selection. The three
     * Boolean callbacks report MRN validity and edits back to the caller.
     */
    operator fun invoke(
        coroutineScope: CoroutineScope,
        ordinanceData: OrdinanceData,
        navigate: (NavRoute) -> Unit,
        setValidMrn: (Boolean) -> Unit,
        setMrnInvalid: (Boolean) -> Unit,
        setChanged: (Boolean) -> Unit,
    ): RecordOrdinationOfficiatorUiState {

        val defaultOptionFlow: MutableStateFlow<OfficiatorOption?> = MutableStateFlow(null)
        val officiatorOptionFlow: MutableStateFlow<OfficiatorOption?> = MutableStateFlow(null)
        val officiatorFlow: MutableStateFlow<DisplayIndividualPhoto?> = MutableStateFlow(null)
        val showOfficiatorMrnFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
        val officiatorMrnFlow: MutableStateFlow<TextFieldValue> = MutableStateFlow(TextFieldValue())

        // Recomputed on each household emission, and emptyList is the value until the first one.
        // Example: Aaronic with household officiators gives [MEMBER_OF_HOUSEHOLD, MEMBER_OF_WARD,
        // MEMBER_OUTSIDE_OF_WARD], and defaultOptionFlow becomes the last entry,
        // MEMBER_OUTSIDE_OF_WARD.
        val officiatorOptionsFlow =
            recordMemberInfoRepository
                .candidateHasOfficiatorsInHouseholdFlow(
                    individualUuid = ordinanceData.individualUuid,
                    unitNumber = ordinanceData.unitNumber,
                    ordinance = ordinanceData.ordinance,
                )
                .mapLatest { hasOfficiatorsInHousehold ->
                    buildList {
                        if (hasOfficiatorsInHousehold) {
                            add(OfficiatorOption.MEMBER_OF_HOUSEHOLD)
                        }
                        // The list order matters because the default option is taken from its last
                        // element.
                        when (ordinanceData.ordinance) {
                            RecordOrdinanceType.RECORD_MELCHIZEDEK -> {
                                addAll(listOf(OfficiatorOption.MEMBER_OF_STAKE, OfficiatorOption.MEMBER_OUTSIDE_OF_STAKE))
                            }

                            RecordOrdinanceType.RECORD_AARONIC -> {
                                addAll(listOf(OfficiatorOption.MEMBER_OF_WARD, OfficiatorOption.MEMBER_OUTSIDE_OF_WARD))
                            }

                            else -> {
                                // Only the two ordination types are accepted; any other type
                                // throws while the flow is being mapped.
                                throw IllegalStateException("Invalid Ordinance type for Record Ordination ${ordinanceData.ordinance}")
                            }
                        }
                    }
                }.onEach { officiatorOptions ->
                    defaultOptionFlow.value = officiatorOptions.lastOrNull()
                }
                .stateInDefault(coroutineScope, emptyList())


        // The MRN setters copy the current TextFieldValue so its selection is kept, and they turn
        // null into an empty string.
        return RecordOrdinationOfficiatorUiState(
            onOfficiatorOptionClicked = { officiatorOption ->
                onOfficiatorOptionClicked(
                    option = officiatorOption,
                    ordinanceData = ordinanceData,
                    officiatorOptionFlow = officiatorOptionFlow,
                    setOfficiatorOption = { officiatorOptionFlow.value = it },
                    setOfficiatorMrn = { officiatorMrnFlow.value = officiatorMrnFlow.value.copy(it.orEmpty()) },
                    setOfficiator = { officiatorFlow.value = it },
                    setShowOfficiatorMrnFlow = { showOfficiatorMrnFlow.value = it },
                    navigate = navigate,
                )
            },
            defaultOptionFlow = defaultOptionFlow,
            officiatorOptionsFlow = officiatorOptionsFlow,
            officiatorFlow = officiatorFlow,
            officiatorOptionFlow = officiatorOptionFlow,
            officiatorMrnFlow = officiatorMrnFlow,
            showOfficiatorMrnFlow = showOfficiatorMrnFlow,
            updateOfficiator = { officiantMrnAndUnitNumber ->
                setOfficiant(
                    coroutineScope = coroutineScope,
                    mrn = officiantMrnAndUnitNumber.mrn,
                    unitNumber = officiantMrnAndUnitNumber.unitNumber,
                    setOfficiatorOption = { officiatorOptionFlow.value = it },
                    setOfficiatorMrn = { officiatorMrnFlow.value = officiatorMrnFlow.value.copy(it.orEmpty()) },
                    setOfficiator = { officiatorFlow.value = it },
                    setChanged = setChanged,
                )
            },
            removeOfficiator = {
                removeOfficiator(
                    setOfficiatorOption = { officiatorOptionFlow.value = null },
                    setOfficiatorMrn = { officiatorMrnFlow.value = TextFieldValue() },
                    setOfficiator = { officiatorFlow.value = null },
                )
            },
            onMrnTextChanged = { value ->
                officiatorMrnFlow.value = getFormattedMrnString(value, officiatorMrnFlow.value, setValidMrn, setMrnInvalid)
            },
            setShowOfficiatorMrn = { showOfficiatorMrnFlow.value = it },
            setOfficiatorOption = { officiatorOptionFlow.value = it },
            setOfficiator = { officiatorFlow.value = it },
            setOfficiatorMrn = { officiatorMrnFlow.value = officiatorMrnFlow.value.copy(it.orEmpty()) },
        )
    }



    /**
     * Applies a newly picked option, clears the earlier officiator, then either navigates or shows
     * the MRN field.
     */
    private fun onOfficiatorOptionClicked(
        option: OfficiatorOption,
        ordinanceData: OrdinanceData,
        officiatorOptionFlow: StateFlow<OfficiatorOption?>,
        setOfficiatorOption: (OfficiatorOption?) -> Unit,
        setOfficiatorMrn: (String?) -> Unit,
        setOfficiator: (DisplayIndividualPhoto?) -> Unit,
        setShowOfficiatorMrnFlow: (Boolean) -> Unit,
        navigate: (NavRoute) -> Unit,
    ) {

        // Without this, re-selecting the current option would wipe an officiator that was already
        // chosen.
        if (officiatorOptionFlow.value == option) {
            // Don't allow clicking the same option again
            return
        }

        // Resets the MRN and officiator first, so one from an earlier option is never shown under
        // the new option.
        setOfficiatorOption(option)
        setOfficiatorMrn(null)
        setOfficiator(null)

        when (option) {
            // The household picker route receives the candidate's UUID and unit number so it can
            // list that household.
            OfficiatorOption.MEMBER_OF_HOUSEHOLD -> {
                onGetHouseholdOfficiator(
                    ordinance = ordinanceData.ordinance,
                    unitNumber = ordinanceData.unitNumber,
                    individualUuid = ordinanceData.individualUuid,
                    navigate = navigate,
                )
                setShowOfficiatorMrnFlow(false)
            }

            // The picker route is told whether the stake or the ward is meant; its result comes
            // back through updateOfficiator.
            OfficiatorOption.MEMBER_OF_WARD, OfficiatorOption.MEMBER_OF_STAKE -> {
                onGetUnitOfficiator(
                    ordinance = ordinanceData.ordinance,
                    option = option,
                    navigate = navigate,
                )
                setShowOfficiatorMrnFlow(false)
            }

            // No navigation happens here; the officiator is identified by the MRN the user types.
            OfficiatorOption.MEMBER_OUTSIDE_OF_WARD, OfficiatorOption.MEMBER_OUTSIDE_OF_STAKE -> {
                setShowOfficiatorMrnFlow(true)
            }
        }
    }


    private fun onGetHouseholdOfficiator(
        ordinance: RecordOrdinanceType,
        unitNumber: Long,
        individualUuid: String,
        navigate: (NavRoute) -> Unit,
    ) {
        navigate(HouseholdOfficiatorRoute.createRoute(ordinance, unitNumber, individualUuid))
    }

    private fun onGetUnitOfficiator(
        ordinance: RecordOrdinanceType,
        option: OfficiatorOption,
        navigate: (NavRoute) -> Unit,
    ) {
        // Passes true only for MEMBER_OF_STAKE; MEMBER_OF_WARD gives false.
        navigate(UnitOfficiatorRoute.createRoute(ordinance, option == OfficiatorOption.MEMBER_OF_STAKE))
    }

    /**
     * Clears the option, MRN and officiator together; the MRN is reset to a fresh TextFieldValue
     * with the cursor at 0.
     */
    private fun removeOfficiator(
        setOfficiatorOption: (OfficiatorOption?) -> Unit,
        setOfficiatorMrn: (String?) -> Unit,
        setOfficiator: (DisplayIndividualPhoto?) -> Unit,
    ) {
        setOfficiatorMrn(null)
        setOfficiatorOption(null)
        setOfficiator(null)
    }

    private fun getFormattedMrnString(
        text: TextFieldValue,
        oldText: TextFieldValue,
        setMrnValid: (Boolean) -> Unit,
        setMrnInvalid: (Boolean) -> Unit,
    ): TextFieldValue {
        // Strips every character matching NON_MRN_CHARACTERS, so any dashes the user typed are
        // dropped and then re-inserted below.
        val pre = text.text.replace(MrnUtil.NON_MRN_CHARACTERS, "")

        val length = pre.length

        val sb = StringBuilder()
        // A dash goes after the 3rd and 7th kept characters, but only when more characters follow.
        // Examples: "1234" becomes "123-4", and "12345678901" becomes "123-4567-8901" (13
        // characters).
        pre.forEachIndexed { index, c ->
            sb.append(c)
            if (index == 2 && length > 3) {
                sb.append('-')
            }
            if (index == 6 && length > 7) {
                sb.append('-')
            }
        }

        // Any input longer than 11 kept characters is cut off at 13 formatted characters.
        val replaced = sb.toString().take(MRN_SIZE)

        // Validity is re-checked on every edit, and the invalid flag is cleared each time.
        setMrnValid(replaced.matches(MrnUtil.MRN_REGEX))
        setMrnInvalid(false)

        // Move the cursor past a dash that was inserted right at the cursor position
        val manuallyAddedDash = (oldText.selection.end == 3 || oldText.selection.end == 8)
                && replaced.length > text.text.length
        // In every other case the selection from the raw input is kept, even if dashes were added
        // or removed elsewhere in the text.
        val newSelection = if (manuallyAddedDash) TextRange(text.selection.start + 1) else text.selection

        return TextFieldValue(replaced, newSelection)
    }

    /**
     * Receives the MRN and unit number chosen on a picker route and fills in the officiator from
     * the repository.
     */
    private fun setOfficiant(
        coroutineScope: CoroutineScope,
        mrn: String?,
        unitNumber: Long?,
        setOfficiatorOption: (OfficiatorOption?) -> Unit,
        setOfficiatorMrn: (String?) -> Unit,
        setOfficiator: (DisplayIndividualPhoto?) -> Unit,
        setChanged: (Boolean) -> Unit,
    ) {

        // Both values are needed for the lookup; if either is missing, only the option is cleared
        // and the MRN and officiator stay as they were.
        if (mrn != null && unitNumber != null) {
            coroutineScope.launch {
                setOfficiatorMrn(mrn)

                // If the lookup returns null, the MRN stays filled in while the officiator is left
                // unchanged.
                val officiator = individualRepository.getDisplayByMrnAndUnitNumber(mrn = mrn, unitNumber = unitNumber)
                if (officiator == null) {
                    return@launch
                }

                setOfficiator(officiator)
            }
            // Runs right after the launch starts, before the lookup has finished.
            setChanged(true)
            return

        } else {
            setOfficiatorOption(null)
        }
    }

}
