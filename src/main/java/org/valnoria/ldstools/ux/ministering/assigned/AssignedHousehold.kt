/*
 * Shows one assigned ministering household above its companionship details. AssignedHousehold
 * collects the household from the state's flow, then stacks the household card and
 * MinisteringDetails in one vertically scrolling column. HouseholdInfo chooses the card. A
 * household with children goes to HouseholdData, which lists the children's names under the header
 * and shows head photos, a divider, and then wrapping child photos. A household without children
 * gets a compact card with only the first head's photo beside the name. Tapping either card calls
 * onHouseholdClicked with that household.
 */
package org.valnoria.ldstools.ux.ministering.assigned

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlin.collections.joinToString
import org.valnoria.ldstools.core.ui.image.PersonPhoto
import org.valnoria.ldstools.core.ui.text.CardHeader
import org.valnoria.ldstools.ux.ministering.SelectionUiState
import org.valnoria.ldstools.ux.ministering.district.MinisteringDetails

@Composable
fun AssignedHousehold(
    state: SelectionUiState.AssignedHouseholdUiState,
    quarters: List<MinisteringQuarter>,
) {
    // Nothing is shown until the household has been loaded
    val household = state.displayHouseholdFlow.collectAsStateWithLifecycle(null).value ?: return

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The household card is placed first, so the companionship details always follow it in the
        // scroll.
        HouseholdInfo(
            household = household,
            onHouseholdClicked = state.onHouseholdClicked,
        )
        MinisteringDetails(
            ministeringDetails = state.districtCompanionshipUiState,
            quarters = quarters,
        )
    }
}

@Composable
fun HouseholdData(
    household: DisplayMinisteringHousehold,
    onHouseholdClicked: (DisplayMinisteringHousehold) -> Unit,
) {
    ElevatedCard(
        modifier = Modifier
            .padding(horizontal = 8.dp, vertical = 4.dp)
            .clickable(onClick = remember(onHouseholdClicked, household) { {
                onHouseholdClicked(household)
            } }),
    ) {
        CardHeader(
            headerText = household.displayName,
        ) {
            Text(
                text = household.children.joinToString(transform = remember { { it.displayName } }),
            )
        }
        Row(
            modifier = Modifier
                .height(IntrinsicSize.Min)
                .fillMaxWidth()
                .padding(start = 12.dp, end = 12.dp, bottom = 16.dp), verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
        ) {
            // Each head gets a 40dp photo in the plain Row, which does not wrap.
            household.heads.forEach { head ->
                PersonPhoto(
                    photoUrlFlow = head.thumbnailFlow,
                    contentDescription = head.displayName,
                    modifier = Modifier
                        .padding(4.dp)
                        .size(40.dp),
                )
            }

            VerticalDivider(
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(horizontal = 4.dp),
            )

            // Child photos sit in a FlowRow, so a long list moves onto further lines within the
            // width left after the heads and divider.
            FlowRow {
                household.children.forEach { child ->
                    PersonPhoto(
                        photoUrlFlow = child.thumbnailFlow,
                        contentDescription = child.displayName,
                        modifier = Modifier
                            .padding(4.dp)
                            .size(40.dp),
                    )
                }
            }
        }
    }
}

@Composable
fun HouseholdInfo(
    household: DisplayMinisteringHousehold,
    onHouseholdClicked: (DisplayMinisteringHousehold) -> Unit,
) {
    // A household whose children list is empty, such as a single adult, takes the compact branch
    // below.
    if (household.children.isNotEmpty()) {
        HouseholdData(
            household = household,
            onHouseholdClicked = onHouseholdClicked,
        )
    } else {
        ElevatedCard(
            modifier = Modifier
                .padding(horizontal = 8.dp, vertical = 4.dp)
                .clickable(onClick = remember(onHouseholdClicked, household) { {
                    onHouseholdClicked(household)
                } }),
        ) {
            CardHeader(
                headerText = household.displayName,
                headerAction = {
                    household.heads.firstOrNull()?.let { head ->
                        PersonPhoto(
                            photoUrlFlow = head.thumbnailFlow,
                            contentDescription = head.displayName,
                            modifier = Modifier
                                .size(40.dp),
                        )
                    }
                },
            )
        }
    }
}
