/*
 * Builds the profile editor's cards as lazy staggered grid items, plus the sheet for choosing a
 * visibility level. Each card function adds at most one item under a stable key and wraps it in
 * ProfileCard. Every value is shown through ListItemWithVisibility with its PrivacyLevel. No data
 * changes here: taps only report back through the given callbacks, often with a ContactDataType.
 * PrivacySelectionBottomSheet appears while its state flow holds a value, and it passes a pick to
 * that state's onSelected before calling onDismiss.
 */
package org.valnoria.ldstools.ux.directory.profile.edit.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.StateFlow
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.data.PrivacyLevel
import org.valnoria.ldstools.repo.member.contact.ContactInfo
import org.valnoria.ldstools.repo.member.email.Email
import org.valnoria.ldstools.ui.compose.sizeBottomSheetForLarge
import org.valnoria.ldstools.ui.compose3.CardHeader
import org.valnoria.ldstools.ui.compose3.image.PersonPhoto
import org.valnoria.ldstools.ux.directory.profile.edit.Clerk
import org.valnoria.ldstools.ux.directory.profile.edit.ContactDataType
import org.valnoria.ldstools.ux.directory.profile.edit.ListItemWithVisibility
import org.valnoria.ldstools.ux.directory.profile.edit.NamePrivacy
import org.valnoria.ldstools.ux.directory.profile.edit.VisibilityBottomSheetUiState

/**
 * Names with their visibility, then the birth year and age (leaders only) and the birthday, whose
 * visibility can be edited.
 */
fun LazyStaggeredGridScope.nameAndAgeCard(
    individual: ContactInfo?,
    namePrivacy: NamePrivacy?,
    editable: Boolean,
    getBirthYearAndAge: @Composable (birthDate: PartialDate) -> String,
    getBirthDayAndMonth: @Composable (birthDate: PartialDate) -> String,
    editVisibility: (ContactDataType) -> Unit,
) {
    // Returning before item() adds no grid item at all, rather than an empty card, until both
    // values are present.
    if (individual == null || namePrivacy == null) return
    // The fixed key keeps this item's identity across data updates. The shared contentType lets
    // the grid reuse compositions between cards.
    item(key = "NAME_AND_AGE_CARD", contentType = "CARD") {
        ProfileCard {
            CardHeader(title = stringResource(R.string.name))
            ListItemWithVisibility(
                privacyLevel = namePrivacy.fullName,
                headlineContent = { Text(individual.displayName) },
                supportingContent = { Text(stringResource(R.string.contact_clerk_preferred_name_change)) },
            )
            // The preferred-name row appears only when namePrivacy reports one, and it uses its
            // own privacy level.
            if (namePrivacy.hasPreferredName) {
                ListItemWithVisibility(
                    privacyLevel = namePrivacy.preferredName,
                    headlineContent = { Text(individual.preferredName) },
                )
            }
            // return@ProfileCard ends the card content early, so with no birth date the card holds
            // only the name rows.
            val birthDate = individual.birthDate ?: return@ProfileCard
            // This row is pinned to PrivacyLevel.LEADERS and has no click handler, so its
            // visibility cannot be edited from here.
            ListItemWithVisibility(
                privacyLevel = PrivacyLevel.LEADERS,
                headlineContent = { Text(getBirthYearAndAge(birthDate)) },
            )
            // Only this row reports a ContactDataType. When the card is not editable, the click is
            // disabled and the edit icon is left out.
            ListItemWithVisibility(
                privacyLevel = individual.individualPrivacy.birthDayAndMonthPrivacy,
                headlineContent = { Text(getBirthDayAndMonth(birthDate)) },
                modifier = Modifier.clickable(enabled = editable) { editVisibility(ContactDataType.BIRTH_DAY_AND_MONTH) },
                trailingContent = { if (editable) EditIcon() },
            )
        }
    }
}

/**
 * One email with its visibility and a menu to edit, delete or hide it; with no email, a card that
 * offers to add one.
 */
fun LazyStaggeredGridScope.emailCard(
    email: Email?,
    editable: Boolean,
    editEmail: () -> Unit,
    deleteEmail: () -> Unit,
    editVisibility: () -> Unit,
) {
    // The key embeds the address, so changing the address makes a new item and resets the
    // remembered menu state. A null email gives the key EMAIL_CARD_null. Lazy grids reject
    // duplicate keys, so two cards for the same address cannot coexist.
    item(key = "EMAIL_CARD_${email?.email}", contentType = "CARD") {
        ProfileCard {
            CardHeader(title = stringResource(R.string.email))
            // With no email, the add button reuses editEmail, so that one callback covers both
            // adding and editing.
            if (email == null) {
                if (editable) AddButton(onClick = editEmail)
                return@ProfileCard
            }
            // The flag is remembered inside the item, so the menu's open state belongs to this
            // card and survives recomposition.
            var showDropDown by remember { mutableStateOf(false) }
            // An email with no privacy set is shown at PrivacyLevel.STAKE.
            ListItemWithVisibility(
                privacyLevel = email.privacy ?: PrivacyLevel.STAKE,
                headlineContent = { Text(email.email) },
                modifier = Modifier.clickable(enabled = editable) { showDropDown = true },
                trailingContent = {
                    if (editable) Box {
                        EditIcon()
                        // The menu is composed inside the icon's Box, so it opens anchored to the
                        // edit icon even though the tap can land anywhere on the row.
                        DropdownMenu(expanded = showDropDown, onDismissRequest = { showDropDown = false }) {
                            // Each entry closes the menu before its callback runs, so the menu is
                            // already collapsed if the callback opens a dialog or navigates away.
                            DropdownMenuItem(text = { Text(stringResource(R.string.edit)) }, onClick = { showDropDown = false; editEmail() })
                            DropdownMenuItem(text = { Text(stringResource(R.string.delete)) }, onClick = { showDropDown = false; deleteEmail() })
                            // Hiding is routed through the same visibility edit as the other
                            // fields.
                            DropdownMenuItem(text = { Text(stringResource(R.string.hide_this_item)) }, onClick = { showDropDown = false; editVisibility() })
                        }
                    }
                },
            )
        }
    }
}

/**
 * The household address and its coordinates, each with its visibility; the coordinates can be
 * adjusted on the map when allowed.
 */
fun LazyStaggeredGridScope.addressCard(
    individual: ContactInfo?,
    addressEditable: Boolean,
    coordinatesEditable: Boolean,
    editVisibility: (ContactDataType) -> Unit,
    adjustAddress: () -> Unit,
) {
    if (individual == null) return
    item(key = "ADDRESS_CARD", contentType = "CARD") {
        ProfileCard {
            CardHeader(title = stringResource(R.string.address))
            // A null address shows as empty text, but the row and its edit action still appear.
            ListItemWithVisibility(
                privacyLevel = individual.householdPrivacy.addressPrivacy,
                headlineContent = { Text(individual.address.orEmpty()) },
                supportingContent = { Text(stringResource(R.string.contact_clerk_address_change)) },
                modifier = Modifier.clickable(enabled = addressEditable) { editVisibility(ContactDataType.ADDRESS) },
                trailingContent = { if (addressEditable) EditIcon() },
            )
            // Coordinates show only when both are present. They appear as lat then lng joined by a
            // comma, each in its default string form.
            if (individual.lat != null && individual.lng != null) {
                ListItemWithVisibility(
                    privacyLevel = individual.householdPrivacy.coordinatesPrivacy,
                    headlineContent = { Text("${individual.lat}, ${individual.lng}") },
                    modifier = Modifier.clickable(enabled = coordinatesEditable) { editVisibility(ContactDataType.COORDINATES) },
                    trailingContent = { if (coordinatesEditable) EditIcon() },
                )
            }
            // The adjust button follows coordinatesEditable, not addressEditable, and it shows
            // even when no coordinates exist yet.
            if (coordinatesEditable) {
                OutlinedButton(
                    onClick = adjustAddress,
                    modifier = Modifier
                        .align(Alignment.End)
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                ) { Text(stringResource(R.string.household_adjust_location)) }
            }
        }
    }
}

/**
 * The clerks who can change what the member cannot; tapping one opens that clerk's profile.
 */
fun LazyStaggeredGridScope.clerkCard(
    clerksFlow: StateFlow<List<Clerk>?>,
    onClerkClicked: (Clerk) -> Unit,
) {
    // The item is always added. The flow is read inside it, so only this item recomposes when the
    // clerk list changes.
    item(key = "CLERK_CARD", contentType = "CARD") {
        // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED.
        val clerks = clerksFlow.collectAsStateWithLifecycle().value
        // A null or empty list leaves the item with no content, but the item stays in the grid.
        if (clerks.isNullOrEmpty()) return@item
        ProfileCard {
            CardHeader(title = stringResource(R.string.contact_clerk_address_change))
            clerks.forEach { clerk ->
                ListItem(
                    headlineContent = { Text(clerk.displayName) },
                    supportingContent = { Text(clerk.calling) },
                    leadingContent = { PersonPhoto(clerk.thumbnail, clerk.displayName, Modifier.size(40.dp)) },
                    modifier = Modifier.clickable { onClerkClicked(clerk) },
                )
            }
        }
    }
}

/**
 * Lets the member pick a visibility level for the item being edited; shown while the state is set.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PrivacySelectionBottomSheet(
    bottomSheetUiState: StateFlow<VisibilityBottomSheetUiState?>,
    onDismiss: () -> Unit,
) {
    // A null state returns before ModalBottomSheet is reached, so the sheet exists only while the
    // flow holds a value. Nothing here resets the flow.
    val uiState = bottomSheetUiState.collectAsStateWithLifecycle().value ?: return
    ModalBottomSheet(onDismissRequest = onDismiss, modifier = Modifier.sizeBottomSheetForLarge()) {
        CardHeader(title = stringResource(R.string.edit_visibility))
        // There is one row per PrivacyLevel entry, in declaration order. The radio's onClick is
        // null, so the whole row takes the tap and the radio only shows the selection.
        PrivacyLevel.entries.forEach { level ->
            ListItem(
                headlineContent = { Text(stringResource(level.label)) },
                supportingContent = { Text(stringResource(level.description)) },
                leadingContent = { RadioButton(selected = level == uiState.currentSelection, onClick = null) },
                modifier = Modifier.clickable {
                    // The choice is delivered before onDismiss, so it arrives even if dismissing
                    // clears the state it came from.
                    uiState.onSelected(level)
                    onDismiss()
                },
            )
        }
    }
}

/**
 * This is the shared card wrapper. Its outer padding gives 8dp side margins and 4dp vertical gaps
 * between cards.
 */
@Composable
private fun ProfileCard(content: @Composable ColumnScope.() -> Unit) {
    ElevatedCard(modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp), content = content)
}

/**
 * The ColumnScope receiver is what allows align(Alignment.End) inside the card's column.
 */
@Composable
private fun ColumnScope.AddButton(onClick: () -> Unit) {
    OutlinedButton(
        onClick = onClick,
        modifier = Modifier
            .align(Alignment.End)
            .padding(horizontal = 16.dp, vertical = 8.dp),
    ) { Text(stringResource(R.string.add)) }
}

/**
 * The icon itself has no click handler; taps reach the enclosing row's clickable. Its content
 * description gives screen readers the edit label.
 */
@Composable
private fun EditIcon() {
    Icon(imageVector = Icons.Filled.Edit, contentDescription = stringResource(R.string.edit))
}
