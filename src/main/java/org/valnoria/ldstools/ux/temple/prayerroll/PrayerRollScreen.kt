/*
 * Renders the prayer roll form as a scrolling column: a tinted warning card, then an elevated card
 * with a header and one text field per name held in the UI state. PrayerRollList collects the
 * state's names flow, and each NameTextField collects that name's own text flow, so each field
 * redraws on its own. Typing goes out through the name's onTextChanged, and the field shows only
 * what its flow emits. The preview builds a state from fixed flows to show the layout with no
 * names.
 */
package org.valnoria.ldstools.ux.temple.prayerroll

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.MutableStateFlow
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.compose.PreviewAllDevices
import org.valnoria.ldstools.ui.compose3.text.DayNightTextField
import org.valnoria.ldstools.ui.theme.AppTheme

@Composable
internal fun PrayerRollList(state: PrayerRollUiState, modifier: Modifier = Modifier) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least started, and each
    // new list emitted recomposes the card's children.
    val names by state.namesFlow.collectAsStateWithLifecycle()

    // verticalScroll is needed because the fields are composed eagerly in a plain Column, with
    // every name's field built at once, not lazily.
    Column(
        modifier = modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        AlertCard()
        ElevatedCard(
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp)
        ) {

            ListItem(
                headlineContent = {
                    Text(text = stringResource(R.string.name_plural))
                }
            )
            // With an empty list the card shows only its header item.
            names.forEach { name ->
                NameTextField(name = name)
            }
        }
    }
}

@Composable
private fun NameTextField(name: PrayerRollName) {
    // The field and the count below both read this collected value, so neither changes until the
    // name's flow emits a new string.
    val text by name.name.collectAsStateWithLifecycle()
    DayNightTextField(
        value = text,
        onValueChange = { name.onTextChanged(it) },
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp),
        label = {
            Text(text = stringResource(R.string.name))
        },
        leadingIcon = {
            Icon(imageVector = Icons.Filled.Person, contentDescription = null)
        }
    )
    // The count is text.length, so a 12-character name fills the format with 12 and 60.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, bottom = 16.dp)
    ) {
        // Character count against the maximum name length of 60
        Text(stringResource(R.string.character_count_format, text.length, 60))
    }
}

// Padding around the warning card's row
private val HorizontalSpacing = 16.dp

@Composable
private fun AlertCard() {
    Card(
        modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
        colors = CardDefaults.cardColors(
            containerColor = AppTheme.colors.alertContainer,
            contentColor = AppTheme.colors.onAlertContainer,
        )
    ) {
        // HorizontalSpacing is passed as a single value, so it pads all four sides of the row, not
        // only the horizontal ones.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.padding(HorizontalSpacing)
        ) {
            // The icon has a null content description, so accessibility services skip it and the
            // warning text carries the message.
            Icon(
                imageVector = Icons.Outlined.Info,
                contentDescription = null,
                tint = AppTheme.colors.alert
            )

            Spacer(Modifier.width(8.dp))

            Text(stringResource(R.string.temples_prayer_roll_warning))
        }
    }
}

@PreviewAllDevices
@Composable
fun PrayerRollPreview() {
    // Empty names, a null temple name and submit disabled mean the preview shows just the warning
    // and an empty names card.
    val state = PrayerRollUiState(
        namesFlow = MutableStateFlow(emptyList()),
        templeNameFlow = MutableStateFlow(null),
        submitEnabledFlow = MutableStateFlow(false),
        onSubmitClicked = {},
    )

    AppTheme {
        Surface {
            PrayerRollList(state)
        }
    }
}
