/*
 * Builds the state for a screen that edits, adds or deletes one phone number of an individual.
 * invoke creates flows local to the call and hands them to the returned state and to the closures
 * inside it. A launched coroutine fills the form data, workerId and household UUID once. Edits go
 * straight into phoneDataFlow, and saveAndNavUp and deletePhone read that flow when the user acts.
 * Both methods validate first, but they only write, mark the individual dirty and navigate up once
 * the household UUID has loaded.
 */
package org.valnoria.ldstools.ux.directory.profile.edit.phone

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.ui.res.stringResource
import co.touchlab.kermit.Logger
import io.michaelrocks.libphonenumber.android.NumberParseException
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil.PhoneNumberFormat
import io.michaelrocks.libphonenumber.android.Phonenumber.PhoneNumber
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.valroro.membertools.shared.sync.data.PrivacyLevel
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.common.ext.shareInDefaults
import org.valnoria.ldstools.core.data.household.HouseholdUuid
import org.valnoria.ldstools.database.form.entities.address.Country
import org.valnoria.ldstools.database.member.entities.churchunit.ChurchUnit
import org.valnoria.ldstools.database.member.entities.phone.PhoneEntity
import org.valnoria.ldstools.model.repository.churchunit.UnitRepository
import org.valnoria.ldstools.model.repository.form.FormRepository
import org.valnoria.ldstools.model.repository.individual.IndividualRepository
import org.valnoria.ldstools.model.repository.phone.PhoneRepository
import org.valnoria.ldstools.repo.member.phone.Phone
import org.valnoria.ldstools.ui.model.appbar.AppBarMenuItem
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.ui.compose.material3.dialog.MessageDialogUiState

/**
 * phoneNumberUtil does all parsing, validating and formatting of numbers, both when the form is
 * loaded and when it is saved.
 */
class GetEditPhoneUiStateUseCase @Inject constructor(
    private val individualRepository: IndividualRepository,
    private val formRepository: FormRepository,
    private val unitRepository: UnitRepository,
    private val phoneRepository: PhoneRepository,
    private val phoneNumberUtil: PhoneNumberUtil,
) {
    /**
     * Every call builds a separate set of flows tied to scope, so two calls return states that
     * share no edits, errors or dialogs.
     */
    operator fun invoke(
        scope: CoroutineScope,
        unitNumber: Long,
        phoneNumber: String,
        individualUuid: String,
        navigateUp: () -> Unit,
    ): EditPhoneUiState {
        // Shared so that the combine below and the counties state returned at the end both read
        // this one flow.
        val counties: SharedFlow<List<Country>> = formRepository.countiesList.shareInDefaults(scope)

        // Stays null until the launched load finishes, and it is set in the same step as
        // householdUuidFlow.
        val workerId = MutableStateFlow<String?>(null)
        // While this is null, a valid save and a confirmed delete both end without writing
        // anything or navigating.
        val householdUuidFlow = MutableStateFlow<HouseholdUuid?>(null)

        // Null means no error is shown. saveAndNavUp is the only code here that sets or clears it.
        val errorFlow = MutableStateFlow<PhoneError?>(null)

        // Placeholder until the first load result arrives. That result replaces the whole value,
        // so any edits made before it arrives are lost.
        val phoneDataFlow = MutableStateFlow(
            value = PhoneData(
                privacy = PrivacyLevel.STAKE,
                support = emptyList(),
            )
        )

        // Null hides the delete confirmation dialog. onClickDeletePhone sets it, and every dialog
        // action sets it back to null.
        val dialog = MutableStateFlow<MessageDialogUiState?>(null)


        // Only the first emission of this flow is used, so later changes to the stored phone or
        // the unit do not refresh the form.
        val calculateInitialPhoneData: Flow<PhoneData> = let {
            val unit: Flow<ChurchUnit?> = unitRepository.findByUnitNumberFlow(unitNumber)
            // A missing unit gives a null country, and the form then falls back to an empty
            // dialing code.
            val unitCountryFlow: Flow<Country?> = unit.mapLatest { u ->
                u?.let { formRepository.getCountryById(it.countryId) }
            }
            val phoneToEditFlow: Flow<Phone?> = phoneRepository
                .getPhoneByNumberAndIndividualUuidFlow(phoneNumber, individualUuid)

            combine(
                counties,
                unitCountryFlow,
                phoneToEditFlow
            ) { allCounties, unitCountry, phoneToEdit ->
                if (phoneToEdit == null) {
                    // With no stored phone, the form is for a new number. It is prefilled with the
                    // unit's country and that country's dialing code as text, and the other fields
                    // keep PhoneData's defaults.
                    return@combine PhoneData(
                        country = unitCountry,
                        dialingCode = unitCountry?.dialingCode?.toString().orEmpty(),
                    )
                }

                // Only a stored e164 is parsed. The unit's country supplies the default region,
                // which matters only if the stored value lacks a leading plus.
                val parsedPhone: ParsedPhoneNumber? = phoneToEdit.e164?.let { e164 ->
                    parsePhoneNumber(e164, unitCountry)
                }

                // If the dialing code from e164 matches what the unit with, no need to change the country
                val code: Int? = parsedPhone?.countryCode
                // Example: the unit's country has dialing code 1 and the stored e164 parses with
                // country code 44. The first country in allCounties with dialing code 44 is
                // chosen, or null if there is none.
                val country: Country? =
                    if (parsedPhone == null || code?.toLong() == unitCountry?.dialingCode) unitCountry
                    // Otherwise, find the country that matches the dialing code
                    else allCounties.firstOrNull { c -> c.dialingCode == parsedPhone.countryCode.toLong() }
                // The parsed country code wins over the chosen country's code. The number falls
                // back to the stored display number when the e164 is missing or cannot be parsed.
                val dialingCode = parsedPhone?.countryCode?.toString()
                    ?: country?.dialingCode?.toString().orEmpty()
                val number = parsedPhone?.number ?: phoneToEdit.number

                // oldNumber keeps the stored display form, so save can tell an unchanged number
                // from a replaced one and delete knows which row to remove.
                PhoneData(
                    country = country,
                    dialingCode = dialingCode,
                    number = number,
                    oldNumber = phoneToEdit.number,
                    privacy = phoneToEdit.privacy ?: PrivacyLevel.STAKE,
                    support = phoneToEdit.supports ?: emptyList(),
                )
            }
        }

        // A single check icon whose action runs the whole validate-and-save path.
        val appBarMenuItems = MutableStateFlow(
            listOf(
                AppBarMenuItem.Icon(
                    imageVector = Icons.Default.Check,
                    contentDesc = { stringResource(R.string.save) },
                    action = {
                        saveAndNavUp(
                            phoneDataFlow = phoneDataFlow,
                            scope = scope,
                            householdUuidFlow = householdUuidFlow,
                            errorFlow = errorFlow,
                            individualUuid = individualUuid,
                            unitNumber = unitNumber,
                            navigateUp = navigateUp,
                        )
                    }
                )
            )
        )


        // Loads the form data before the worker ID and the household UUID. Until this finishes,
        // save and delete have no household UUID to act on.
        scope.launch {
            val initialData = calculateInitialPhoneData.first()
            phoneDataFlow.value = initialData

            val workerId2 = individualRepository.getWorkerIdFlow(unitNumber, individualUuid).first()

            val householdUuid =
                individualRepository.getHouseholdUuidByIndividualUuid(unitNumber, individualUuid)
            workerId.value = workerId2
            householdUuidFlow.value = householdUuid
        }

        // data is the same mutable flow that the update lambdas change, so the UI sees each edit
        // at once.
        return EditPhoneUiState(
            data = phoneDataFlow,
            counties = counties.stateInDefault(scope, emptyList()),
            error = errorFlow.asStateFlow(),
            dialog = dialog.asStateFlow(),
            appBarMenuItems = appBarMenuItems,
            workerId = workerId,
            updateDialingCode = { value -> phoneDataFlow.update { it.copy(dialingCode = value) } },
            updateNumber = { value -> phoneDataFlow.update { it.copy(number = value) } },
            updateSupport = { value -> phoneDataFlow.update { it.copy(support = value) } },
            updatePrivacy = { value -> phoneDataFlow.update { it.copy(privacy = value) } },
            onCountrySelected = { country ->
                phoneDataFlow.update {
                    // Picking a country always overwrites the typed dialing code with that
                    // country's code, or with an empty string when the country has none.
                    it.copy(country = country, dialingCode = country.dialingCode?.toString().orEmpty())
                }
            },
            onClickDeletePhone = {
                val dismissDialog = { dialog.value = null }
                dialog.value = MessageDialogUiState(
                    titleText = { stringResource(R.string.delete_phone) },
                    bodyText = { stringResource(R.string.delete_phone_description) },
                    confirmText = { stringResource(R.string.delete) },
                    dismissText = { stringResource(R.string.cancel) },
                    confirmAction = {
                        scope.launch {
                            // The dialog is dismissed right after this launch, without waiting for
                            // the delete to finish or fail.
                            deletePhone(phoneDataFlow, householdUuidFlow, individualUuid, unitNumber, navigateUp)
                        }
                        dismissDialog()
                    },
                    dismissAction = { dismissDialog() },
                    onDismissRequest = { dismissDialog() },
                )
            },
        )
    }

    /**
     * Validation runs at once on the click thread, and each failure sets errorFlow and returns.
     * Only the repository writes and the navigation run in a launched coroutine.
     */
    private fun saveAndNavUp(
        phoneDataFlow: MutableStateFlow<PhoneData>,
        scope: CoroutineScope,
        householdUuidFlow: MutableStateFlow<HouseholdUuid?>,
        errorFlow: MutableStateFlow<PhoneError?>,
        individualUuid: String,
        unitNumber: Long,
        navigateUp: () -> Unit,
    ) {
        val navUp = {
            navigateUp()
        }

        // An empty or non-numeric dialing code is rejected before any parsing, with the same
        // invalid-number error.
        val dialingCode: Int = phoneDataFlow.value.dialingCode.toIntOrNull() ?: run {
            errorFlow.value = PhoneError(R.string.error_phone_number_invalid, null)
            return
        }
        // The region is only a default for parsing. A number typed with a leading plus and a
        // country code is parsed with that code instead.
        val regionCodeForCountryCode: String? =
            phoneNumberUtil.getRegionCodeForCountryCode(dialingCode)
        val exported: PhoneNumber = try {
            phoneNumberUtil.parse(phoneDataFlow.value.number, regionCodeForCountryCode)
        } catch (e: NumberParseException) {
            errorFlow.value = PhoneError(R.string.error_phone_number_invalid, null)
            return
        }
        // A number that parses but fails the library's validity check falls through to the error
        // at the end of the method.
        if (phoneNumberUtil.isValidNumber(exported)) {

            // Clears any earlier error before checking the contact methods, so only the current
            // problem is shown.
            errorFlow.value = null

            if (phoneDataFlow.value.support.isEmpty()) {
                // At least one contact method must be selected before a valid number can be saved.
                errorFlow.value = PhoneError(R.string.add_a_contact_method, R.string.at_least_1)
            } else {
                // Save the phone, then navigate up
                val oldNumberForDB: String? = phoneDataFlow.value.oldNumber
                // Stores the number in both forms: number in international display format and e164
                // in canonical format. houseHold is left null.
                val phoneToSave = PhoneEntity(
                    pin = individualUuid,
                    unitNumber = unitNumber,
                    number = phoneNumberUtil.format(
                        exported,
                        PhoneNumberFormat.INTERNATIONAL
                    ),
                    privacy = phoneDataFlow.value.privacy,
                    houseHold = null,
                    e164 = phoneNumberUtil.format(
                        exported,
                        PhoneNumberFormat.E164
                    ),
                    supports = phoneDataFlow.value.support,
                )
                // If the household UUID has not loaded yet, this block is skipped, so nothing is
                // written and the screen stays open.
                scope.launch {
                    householdUuidFlow.value?.let { householdUuid ->
                        if (phoneDataFlow.value.oldNumber == phoneToSave.number) {
                            // The stored number equals the newly formatted one, so the row is
                            // updated in place, for example to change privacy or contact methods.
                            phoneRepository.updateIndividualPhone(phoneToSave)
                        } else {
                            if (oldNumberForDB == null) {
                                // No earlier number means this is a new phone. Otherwise the row
                                // keyed by the old number is replaced with the new one.
                                phoneRepository.insertIndividualPhone(phoneToSave)
                            } else {
                                phoneRepository.replaceIndividualPhone(
                                    individualUuid = individualUuid,
                                    unitNumber = unitNumber,
                                    phoneNumber = oldNumberForDB,
                                    newPhone = phoneToSave,
                                )
                            }
                        }

                        // The individual is marked dirty before the update worker is scheduled, so
                        // the scheduled work sees the pending change.
                        individualRepository.setDirtyFlag(individualUuid, true)

                        individualRepository.scheduleUpdateIndividualWorker(
                            unitNumber = unitNumber,
                            individualUuid = individualUuid,
                            householdUuid = householdUuid
                        )

                        navUp()
                    }
                }
            }

            // Returning here keeps the invalid-number error below from overwriting the result of a
            // valid number.
            return
        }

        errorFlow.value = PhoneError(R.string.error_phone_number_invalid, null)
    }

    /**
     * Deletes only a phone that was loaded from storage. With no oldNumber or no household UUID
     * yet, it returns without deleting or navigating.
     */
    private suspend fun deletePhone(
        phoneDataFlow: StateFlow<PhoneData>,
        householdUuidFlow: StateFlow<HouseholdUuid?>,
        individualUuid: String,
        unitNumber: Long,
        navigateUp: () -> Unit,
    ) {
        val oldNumberForDB: String? = phoneDataFlow.value.oldNumber
        if (oldNumberForDB == null) return

        val householdUuid = householdUuidFlow.value ?: return
        phoneRepository.deletePhone(individualUuid = individualUuid, unitNumber = unitNumber, phoneNumber = oldNumberForDB)

        individualRepository.setDirtyFlag(individualUuid, true)

        individualRepository.scheduleUpdateIndividualWorker(
            unitNumber = unitNumber,
            individualUuid = individualUuid,
            householdUuid = householdUuid
        )

        navigateUp()
    }

    /**
     * Returns the country code and the national number. Because nationalNumber is a long, any
     * leading zeros are not kept in the text.
     */
    private fun parsePhoneNumber(e164PhoneNumber: String, country: Country?): ParsedPhoneNumber? {
        return try {
            val parsed = phoneNumberUtil.parse(e164PhoneNumber, country?.iso)
            ParsedPhoneNumber(
                countryCode = parsed.countryCode,
                number = parsed.nationalNumber.toString(),
            )
        } catch (e: NumberParseException) {
            // On a parse failure, it pairs the country's dialing code with the raw input. The
            // result is null when there is no country or the country has no dialing code.
            Logger.e("Invalid number format", e)
            // Fall back to the country's dialing code and the unparsed number
            country?.dialingCode?.let { ParsedPhoneNumber(it.toInt(), e164PhoneNumber) }
        }
    }

    companion object {
        const val DIALING_CODE_CHARACTER_LIMIT = 3
    }

    /**
     * Compared by value on both fields, and hashCode uses the same two fields so that equal
     * instances hash alike.
     */
    class ParsedPhoneNumber(val countryCode: Int, val number: String) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ParsedPhoneNumber) return false
            if (countryCode != other.countryCode) return false
            if (number != other.number) return false

            return true
        }

        override fun hashCode(): Int {
            var result = countryCode.hashCode()
            result = 31 * result + number.hashCode()
            return result
        }

        override fun toString(): String {
            return "ParsedPhoneNumber(countryCode=$countryCode, number=$number)"
        }
    }
}
