/*
 * Holds the inputs for an alternate member search as read-only StateFlows paired with callback
 * lambdas, so a view can render current values and report user actions without owning the state.
 */
package org.valnoria.ldstools.ux.members.move

import kotlinx.coroutines.flow.StateFlow
import org.valroro.membertools.shared.sync.data.Sex
import org.valnoria.ldstools.database.form.entities.address.Country
import org.valnoria.ldstools.ui.model.form.AddressFormDropDownData

/**
 * StateFlow exposes no setter, so through this class values change only by invoking the callbacks;
 * nullable sex, unit label and country mean nothing is selected.
 */
data class OtherSearchState(
    val otherSearchOptionsFlow: StateFlow<Boolean>,
    val nameFlow: StateFlow<String>,
    val birthdateFlow: StateFlow<String>,
    val sexFlow: StateFlow<Sex?>,
    val unitFlow: StateFlow<String>,
    val unitLabelFlow: StateFlow<Int?>,
    val countriesFlow: StateFlow<List<AddressFormDropDownData<Country>>>,
    val selectedCountryFlow: StateFlow<Country?>,

    val onOtherSearchOptionClicked: () -> Unit,
    val onNameChange: (String) -> Unit,
    val onBirthdateClick: () -> Unit,
    val onSexSelected: (Sex?) -> Unit,
    val onUnitClicked: () -> Unit,
    val onClearUnit: () -> Unit,
    val onCountryClicked: (AddressFormDropDownData.Data<Country>) -> Unit,
    val onCountryKeyPressed: (String) -> Unit,
)
