/*
 * Builds the state and callbacks for a screen that adds or edits one phone number of an
 * individual. invoke combines the country list, the unit's country and the stored phone (if any)
 * into a starting PhoneData, copies it once into a mutable flow, and the returned callbacks then
 * edit that flow. Saving checks the dialing code and number with libphonenumber, builds a
 * PhoneEntity, and updates, inserts or replaces the row, then marks the individual dirty and
 * schedules a worker. Deleting goes through a confirm dialog. Both need the household uuid that
 * the launch in invoke loads, and until it arrives they write nothing.
 */
package org.valnoria.ldstools.ux.directory.profile.edit.phone

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.ui.res.stringResource
import co.touchlab.kermit.Logger
import io.michaelrocks.libphonenumber.android.NumberParseException
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.data.PrivacyLevel
import org.valnoria.ldstools.core.data.phone.Support
import org.valnoria.ldstools.database.form.entities.address.Country
import org.valnoria.ldstools.database.member.entities.phone.PhoneEntity
import org.valnoria.ldstools.model.repository.churchunit.UnitRepository
import org.valnoria.ldstools.model.repository.form.FormRepository
import org.valnoria.ldstools.model.repository.individual.IndividualRepository
import org.valnoria.ldstools.model.repository.phone.PhoneRepository
import org.valnoria.ldstools.ui.model.appbar.AppBarMenuItem
import org.valnoria.ldstools.util.ext.shareInDefaults
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.MessageDialogUiState

/**
 * Holds no state of its own besides the injected dependencies; each invoke call creates fresh
 * flows, so all screen state lives in the returned EditPhoneUiState and in the caller's scope.
 */
class EditPhoneUseCase @Inject constructor(
    private val individualRepository: IndividualRepository,
    private val formRepository: FormRepository,
    private val unitRepository: UnitRepository,
    private val phoneRepository: PhoneRepository,
    private val phoneNumberUtil: PhoneNumberUtil,
) {

    /**
     * A null phoneNumber means a new phone is being added; otherwise it is the stored number used
     * to look up the existing row. Every flow and launch here runs in coroutineScope and lives
     * only as long as it does.
     */
    operator fun invoke(
        coroutineScope: CoroutineScope,
        unitNumber: Long,
        phoneNumber: String?,
        individualUuid: String,
        navigateUp: () -> Unit,
    ): EditPhoneUiState {
        val countriesFlow = formRepository.getCountiesList().shareInDefaults(coroutineScope)
        val individualWorkerIdFlow = MutableStateFlow<String?>(null)
        val householdUuidFlow = MutableStateFlow<String?>(null)
        val phoneErrorFlow = MutableStateFlow<PhoneError?>(null)
        // This is only a placeholder. The launch below overwrites it with the first combined
        // value, so any edit made before that value arrives is lost.
        val phoneDataFlow: MutableStateFlow<PhoneData> = MutableStateFlow(
            PhoneData(country = null, oldNumber = null, number = null, privacy = PrivacyLevel.STAKE, support = emptyList())
        )
        val dialogFlow = MutableStateFlow<DialogUiState<*>?>(null)

        // Emits null when no unit matches. mapLatest cancels a pending country lookup if the unit
        // emits again.
        val unitCountryFlow = unitRepository.findByUnitNumberFlow(unitNumber).mapLatest { unit ->
            unit?.let { formRepository.getCountryById(it.countryId) }
        }
        val phoneDataFlowFlow = if (phoneNumber != null) {
            phoneRepository.getPhoneByNumberAndIndividualUuidFlow(phoneNumber = phoneNumber, individualUuid = individualUuid)
        } else {
            flowOf(null)
        }

        // combine emits only after all three flows have emitted at least once. For example, if the
        // unit's dialing code is 1 and the stored e164 parses to country code 44, the first
        // country with dialing code 44 is picked. If none has it, the country is null but the
        // dialing code still reads "44".
        val initialPhoneDataFlow = combine(countriesFlow, unitCountryFlow, phoneDataFlowFlow) { countries, unitCountry, phoneEntity ->
            if (phoneEntity == null) {
                PhoneData(country = unitCountry, dialingCode = unitCountry?.dialingCode?.toString() ?: "")
            } else {
                // A null e164 leaves parsedNumber null, so the unit's country is kept and the
                // number falls back to the raw stored number.
                val parsedNumber = phoneEntity.e164?.let { parsePhoneNumber(e164 = it, unitCountry = unitCountry) }
                // If the stored number belongs to another country than the unit's, pick the country matching its dialing code
                val parsedCountry = if (parsedNumber?.countryCode?.toLong() != unitCountry?.dialingCode && parsedNumber != null) {
                    countries.firstOrNull { it.dialingCode == parsedNumber.countryCode.toLong() }
                } else {
                    unitCountry
                }

                // oldNumber keeps the stored number, so save and delete can still find the
                // existing row after the user edits the number field.
                PhoneData(
                    country = parsedCountry,
                    dialingCode = parsedNumber?.countryCode?.toString() ?: parsedCountry?.dialingCode?.toString() ?: "",
                    oldNumber = phoneEntity.number,
                    number = parsedNumber?.number ?: phoneEntity.number,
                    privacy = phoneEntity.privacy ?: PrivacyLevel.STAKE,
                    support = phoneEntity.supports ?: emptyList(),
                )
            }
        }

        // The single save action reads phoneDataFlow when it is tapped, so it always uses the
        // latest edits.
        val topBarActionItemsFlow = MutableStateFlow(
            listOf(
                AppBarMenuItem.Icon(
                    imageVector = Icons.Filled.Check,
                    text = { stringResource(R.string.save) },
                    action = {
                        saveAndNavUp(
                            coroutineScope = coroutineScope,
                            individualUuid = individualUuid,
                            unitNumber = unitNumber,
                            phoneData = phoneDataFlow,
                            householdUuidFlow = householdUuidFlow,
                            navigateUp = { navigateUp() },
                            setPhoneError = { phoneErrorFlow.value = it },
                        )
                    },
                ),
            ),
        )
        // The household uuid is set last. A save or delete that happens before this step finishes
        // returns without writing.
        coroutineScope.launch {
            phoneDataFlow.value = initialPhoneDataFlow.first()
            val workerId = individualRepository.getWorkerIdFlow(individualUuid = individualUuid, unitNumber = unitNumber).first()
            val householdUuid = individualRepository.getHouseholdUuidByIndividualUuid(individualUuid = individualUuid, unitNumber = unitNumber)
            individualWorkerIdFlow.value = workerId
            householdUuidFlow.value = householdUuid
        }

        // Typing a dialing code clears the selected country, keeps only digits and cuts the result
        // to DIALING_CODE_CHARACTER_LIMIT: "+4 4a9 1" becomes "449". Picking a country sets the
        // dialing code to that country's code, or to empty if it has none.
        return EditPhoneUiState(
            phoneDataFlow = phoneDataFlow,
            countriesFlow = countriesFlow.stateInDefault(coroutineScope, emptyList()),
            phoneErrorFlow = phoneErrorFlow.asStateFlow(),
            dialogFlow = dialogFlow.asStateFlow(),
            topBarActionItemsFlow = topBarActionItemsFlow,
            individualWorkerIdFlow = individualWorkerIdFlow,
            onCountrySelected = { phoneDataFlow.update { data -> data.copy(country = it, dialingCode = it.dialingCode?.toString() ?: "") } },
            onPrivacySelected = { level -> phoneDataFlow.update { it.copy(privacy = level) } },
            onDialingCodeChanged = { phoneDataFlow.update { data -> data.copy(country = null, dialingCode = it.filter { it.isDigit() }.take(DIALING_CODE_CHARACTER_LIMIT)) } },
            onPhoneNumberChanged = { phoneDataFlow.update { data -> data.copy(number = it) } },
            toggleSupport = { support -> phoneDataFlow.update { data -> data.copy(support = data.support.toggle(support)) } },
            onDeletePhone = { dialogFlow.value = getDeletePhoneDialog(onDismiss = { dialogFlow.value = null }, deletePhone = { coroutineScope.launch { deletePhone(phoneDataFlow, householdUuidFlow, individualUuid, unitNumber, navigateUp) } }) },
        )
    }

    /**
     * The unit's iso is only the default region. For a "+"-prefixed e164 the country code comes
     * from the number itself. If parsing fails, the whole e164 string is paired with the unit's
     * dialing code, or null is returned when the unit has no country or code.
     */
    private fun parsePhoneNumber(e164: String, unitCountry: Country?): ParsedPhoneNumber? {
        return try {
            val phoneNumber = phoneNumberUtil.parse(e164, unitCountry?.iso)
            ParsedPhoneNumber(
                countryCode = phoneNumber.countryCode,
                number = phoneNumber.nationalNumber.toString(),
            )
        } catch (e: NumberParseException) {
            Logger.e(e) { "Invalid number format" }
            unitCountry?.dialingCode?.let { ParsedPhoneNumber(countryCode = it.toInt(), number = e164) }
        }
    }

    /**
     * onConfirm starts the delete and then dismisses. The delete lambda only launches a coroutine,
     * so the dialog closes at once.
     */
    private fun getDeletePhoneDialog(onDismiss: () -> Unit, deletePhone: () -> Unit): MessageDialogUiState {
        return MessageDialogUiState(
            title = { stringResource(R.string.delete_phone) },
            message = { stringResource(R.string.delete_phone_description) },
            confirmText = { stringResource(R.string.delete) },
            dismissText = { stringResource(R.string.cancel) },
            onConfirm = {
                deletePhone()
                onDismiss()
            },
            onDismiss = { onDismiss() },
            onDismissRequest = { onDismiss() },
        )
    }

    private suspend fun deletePhone(
        phoneDataFlow: StateFlow<PhoneData>,
        householdUuidFlow: StateFlow<String?>,
        individualUuid: String,
        unitNumber: Long,
        navigateUp: () -> Unit,
    ) {
        // For a phone that was never saved there is nothing to delete, and this returns without
        // navigating up. A missing household uuid does the same.
        val phoneNumber = phoneDataFlow.value.oldNumber ?: return
        val householdUuid = householdUuidFlow.value ?: return

        // The order is: delete the row, mark the individual dirty, schedule the update worker, and
        // only then leave the screen.
        phoneRepository.deletePhone(phoneNumber = phoneNumber, individualUuid = individualUuid, unitNumber = unitNumber)
        individualRepository.setDirtyFlag(uuid = individualUuid, dirty = true)
        individualRepository.scheduleUpdateIndividualWorker(uuid = individualUuid, householdUuid = householdUuid, unitNumber = unitNumber)
        navigateUp()
    }

    private fun saveAndNavUp(
        coroutineScope: CoroutineScope,
        individualUuid: String,
        unitNumber: Long,
        phoneData: StateFlow<PhoneData>,
        householdUuidFlow: StateFlow<String?>,
        navigateUp: () -> Unit,
        setPhoneError: (PhoneError?) -> Unit,
    ) {
        // An empty dialing code fails here, for example when the unit has no country and none was
        // picked.
        val countryCode = phoneData.value.dialingCode.toIntOrNull()
        if (countryCode == null) {
            setPhoneError(PhoneError(R.string.error_phone_number_invalid))
            return
        }
        // Maps the calling code to a region, e.g. 44 to "GB". parse uses that region only for
        // numbers typed without a leading "+".
        val phoneNumber = phoneNumberUtil.getRegionCodeForCountryCode(countryCode)
        val number = try {
            phoneNumberUtil.parse(phoneData.value.number, phoneNumber)
        } catch (_: NumberParseException) {
            setPhoneError(PhoneError(R.string.error_phone_number_invalid))
            return
        }
        if (!phoneNumberUtil.isValidNumber(number)) {
            setPhoneError(PhoneError(R.string.error_phone_number_invalid))
            return
        }
        // Clears any earlier number error before the support check, so at most one message shows.
        setPhoneError(null)

        // At least one contact method is required before anything is written.
        if (phoneData.value.support.isEmpty()) {
            setPhoneError(PhoneError(R.string.add_a_contact_method, R.string.at_least_1))
            return
        }

        val oldPhoneNumber = phoneData.value.oldNumber
        // The number column gets the international format and the e164 column the E164 format,
        // both built from the same parsed number.
        val entity = PhoneEntity(
            individualUuid,
            unitNumber,
            phoneNumberUtil.format(number, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL),
            null,
            phoneData.value.privacy,
            phoneNumberUtil.format(number, PhoneNumberUtil.PhoneNumberFormat.E164),
            phoneData.value.support,
        )

        // The write runs asynchronously, so saveAndNavUp returns before it finishes. If the
        // household uuid has not loaded yet, the save is silently dropped.
        coroutineScope.launch {
            val householdUuid = householdUuidFlow.value ?: return@launch
            val oldPhone = phoneData.value.oldNumber
            // If the stored number equals the newly formatted number, the row is updated in place.
            // If there was no stored number, a row is inserted. Otherwise the old row is replaced
            // under its old number.
            if (oldPhone == entity.number) {
                phoneRepository.updateIndividualPhone(updatedPhone = entity)
            } else if (oldPhoneNumber == null) {
                phoneRepository.insertIndividualPhone(updatedPhone = entity)
            } else {
                phoneRepository.replaceIndividualPhone(individualUuid = individualUuid, unitNumber = unitNumber, oldNumber = oldPhoneNumber, updatedPhone = entity)
            }
            individualRepository.setDirtyFlag(individualUuid, true)
            individualRepository.scheduleUpdateIndividualWorker(individualUuid, householdUuid, unitNumber)
            navigateUp()
        }
    }

    /**
     * Adds the support if it is absent and removes it if it is present, so tapping the same option
     * twice restores the list.
     */
    private fun List<Support>.toggle(value: Support): List<Support> = if (contains(value)) minus(value) else plus(value)

    /**
     * Pairs a country calling code with the national number digits, both taken from a parsed
     * stored number.
     */
    data class ParsedPhoneNumber(
        val countryCode: Int,
        val number: String,
    )

    companion object {
        // Caps dialing code input at three digits, which is the longest length a country calling
        // code can have.
        const val DIALING_CODE_CHARACTER_LIMIT = 3
    }
}
