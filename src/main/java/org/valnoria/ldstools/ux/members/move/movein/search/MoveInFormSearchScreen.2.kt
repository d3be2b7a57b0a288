package org.valnoria.ldstools.ux.members.move.movein.search

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.R as LdsToolsR
import org.valnoria.ldstools.database.member.entities.churchunit.ChurchUnit
import org.valnoria.ldstools.ui.compose3.text.DropDownMenu
import org.valnoria.ldstools.ux.members.move.MoveNoNetwork
import org.valnoria.ldstools.ux.members.move.MoveSearchForm
import org.valnoria.ldstools.ux.members.move.OtherSearchState

@Composable
fun MoveInFormSearch(
    unitsFlow: StateFlow<List<ChurchUnit>>,
    onUnitSelected: (ChurchUnit) -> Unit,
    selectedUnitFlow: StateFlow<ChurchUnit?>,
    mrnFlow: StateFlow<String>,
    onMrnChange: (String) -> Unit,
    invalidMrnFlow: StateFlow<Boolean>,
    otherSearchState: OtherSearchState,
    showOfflineMessageFlow: StateFlow<Boolean>,
    onOfflineMessageClicked: () -> Unit,
    enabled: Boolean,
    modifier: Modifier = Modifier,
) {
    // Collecting as state recomposes the form whenever the units, selection or offline flag
    // change.
    val units by unitsFlow.collectAsState()
    val selectedUnit by selectedUnitFlow.collectAsState()
    val showOfflineMessage by showOfflineMessageFlow.collectAsState()

    // Scrolling keeps the form reachable on short screens or with the keyboard open.
    Column(
        modifier = modifier
            .padding(bottom = 16.dp)
            .verticalScroll(rememberScrollState())
    ) {
        // The offline banner animates in and out instead of jumping, so content below shifts
        // smoothly.
        AnimatedVisibility(visible = showOfflineMessage) {
            MoveNoNetwork(
                onClick = onOfflineMessageClicked,
                modifier = Modifier.fillMaxWidth()
            )
        }

        Spacer(Modifier.height(16.dp))

        // Unit choice is only offered when there is more than one unit
        if (units.size > 1) {
            DropDownMenu(
                items = units,
                onItemSelected = onUnitSelected,
                selectedText = selectedUnit?.name ?: "",
                itemToStringConverter = { it.name },
                modifier = Modifier.fillMaxWidth().padding(top = 16.dp).padding(horizontal = 16.dp),
                label = {
                    Text(stringResource(LdsToolsR.string.move_in_units))
                },
                enabled = enabled,
            )
            HorizontalDivider(
                modifier = Modifier.padding(top = 16.dp, bottom = 8.dp).padding(horizontal = 16.dp)
            )
        }

        // The search form always shows, even with a single unit, where no dropdown appears and no
        // unit is picked here.
        MoveSearchForm(mrnFlow, onMrnChange, invalidMrnFlow, otherSearchState, Modifier.fillMaxWidth(), enabled)
    }
}
