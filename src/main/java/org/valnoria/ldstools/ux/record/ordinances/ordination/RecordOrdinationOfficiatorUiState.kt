/*
 * Bundles the read-only StateFlows and callback lambdas that a Compose screen uses to show and
 * change the officiator of an ordination record, including an MRN text field and whether it is
 * shown.
 */
package org.valnoria.ldstools.ux.record.ordinances.ordination

import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.core.recordmemberinfo.ordinance.OfficiatorOption
import org.valnoria.ldstools.model.repository.individual.DisplayIndividualPhoto
import org.valnoria.ldstools.ux.record.ordinances.officiator.unit.OfficiantMrnAndUnitNumber

/**
 * Holds no logic of its own: values are read from the StateFlows and changes go through the
 * lambdas, so how the two stay in step depends on whoever builds the instance. Generated equals
 * and copy() work on the flow and lambda references, not on their current values.
 */
data class RecordOrdinationOfficiatorUiState(
    val onOfficiatorOptionClicked: (OfficiatorOption) -> Unit,
    val defaultOptionFlow: StateFlow<OfficiatorOption?>,
    val officiatorOptionsFlow: StateFlow<List<OfficiatorOption>>,
    val officiatorFlow: StateFlow<DisplayIndividualPhoto?>,
    val officiatorOptionFlow: StateFlow<OfficiatorOption?>,
    val officiatorMrnFlow: StateFlow<TextFieldValue?>,
    val showOfficiatorMrnFlow: StateFlow<Boolean>,
    val updateOfficiator: (OfficiantMrnAndUnitNumber) -> Unit,
    val removeOfficiator: () -> Unit,
    val onMrnTextChanged: (TextFieldValue) -> Unit,
    val setShowOfficiatorMrn: (Boolean) -> Unit,
    val setOfficiatorOption: (OfficiatorOption?) -> Unit,
    val setOfficiator: (DisplayIndividualPhoto?) -> Unit,
    val setOfficiatorMrn: (String?) -> Unit,
)
