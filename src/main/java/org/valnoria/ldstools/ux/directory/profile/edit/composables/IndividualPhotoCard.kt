/*
 * Adds one grid item that shows either a person's individual photo or their household photo. Which
 * card appears depends on the hasPhoto flag owned by the caller. PhotoCard shows an existing photo
 * with a privacy row and an edit menu, while AddPhotoCard invites the user to add one. Both cards
 * report image load failure or success through setHasPhoto, so the caller can flip hasPhoto and
 * swap the card on a later recomposition. Every user action goes out through PhotoActions or
 * editVisibility, and the only state held here is each card's dropdown flag.
 */
package org.valnoria.ldstools.ux.directory.profile.edit.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Portrait
import androidx.compose.material.icons.outlined.Panorama
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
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
import org.valnoria.ldstools.R
import org.valnoria.ldstools.model.data.photo.PhotoType
import org.valnoria.ldstools.repo.member.contact.ContactInfo
import org.valnoria.ldstools.ui.compose3.CardHeader
import org.valnoria.ldstools.ui.image.ProfileImageRequestBuilder
import org.valnoria.ldstools.ux.directory.profile.edit.ListItemWithVisibility

/**
 * The item key embeds photoType.name, so an individual card and a household card can share one
 * grid without key clashes, and both use the same contentType so the grid can reuse them.
 */
fun LazyStaggeredGridScope.photoCard(
    photoFlow: StateFlow<ProfileImageRequestBuilder?>,
    individual: ContactInfo?,
    photoType: PhotoType,
    actions: PhotoActions,
    hasPhoto: Boolean,
    isEditable: Boolean,
    editVisibility: () -> Unit,
    setHasPhoto: (Boolean) -> Unit,
) {
    // Returning before item() means no grid slot is reserved at all while the contact is unknown.
    if (individual == null) return
    item(
        key = "PHOTO_CARD_${photoType.name}",
        contentType = "PHOTO_CARD",
    ) {
        // The flow is collected inside the item so only this item recomposes when the builder
        // changes. While the builder is null, the slot exists but draws nothing.
        val builder = photoFlow.collectAsStateWithLifecycle().value ?: return@item
        // This branch can change after the first frame, because both cards report load results
        // back through setHasPhoto.
        if (hasPhoto) {
            PhotoCard(
                builder = builder,
                individual = individual,
                photoType = photoType,
                isEditable = isEditable,
                photoActions = actions,
                editPhotoVisibility = editVisibility,
                updateHasPhoto = setHasPhoto,
            )
        } else {
            AddPhotoCard(
                builder = builder,
                individual = individual,
                photoType = photoType,
                isEditable = isEditable,
                photoActions = actions,
                updateHasPhoto = setHasPhoto,
            )
        }
    }
}

@Composable
private fun PhotoCard(
    builder: ProfileImageRequestBuilder,
    individual: ContactInfo,
    photoType: PhotoType,
    isEditable: Boolean,
    photoActions: PhotoActions,
    editPhotoVisibility: () -> Unit,
    updateHasPhoto: (Boolean) -> Unit,
) {
    // Only clicking the privacy row opens this menu flag. Dismissing the menu or picking any of
    // its items closes it.
    var showDropDown by remember { mutableStateOf(false) }

    ElevatedCard(
        modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
    ) {
        // The content description is the person's preferred name for an individual photo and a
        // fixed household label otherwise.
        val preferredName = when (photoType) {
            PhotoType.INDIVIDUAL -> individual.preferredName
            PhotoType.HOUSEHOLD -> stringResource(R.string.household_photo)
        }
        // The onError and onSuccess callbacks feed hasPhoto, so a failed load can move this item
        // to AddPhotoCard. The photo click here is not gated by isEditable, so onPhotoClicked
        // fires in read-only mode too.
        EditProfilePhoto(
            imageBuilder = builder,
            contentDescription = preferredName,
            onError = { updateHasPhoto(false) },
            onSuccess = { updateHasPhoto(true) },
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = remember(photoActions, photoType) { { photoActions.onPhotoClicked(photoType) } }),
            placeholder = when (photoType) {
                PhotoType.INDIVIDUAL -> Icons.Filled.Portrait
                PhotoType.HOUSEHOLD -> Icons.Outlined.Panorama
            },
        )

        // Individual and household photos carry separate privacy settings, and the matching one is
        // passed to the row so it can show its visibility.
        val privacyLevel = when (photoType) {
            PhotoType.INDIVIDUAL -> individual.individualPrivacy.photoPrivacy
            PhotoType.HOUSEHOLD -> individual.householdPrivacy.photoPrivacy
        }
        // The row is clickable only when editable, and a click does nothing but open the dropdown
        // held in the trailing slot.
        ListItemWithVisibility(
            privacyLevel = privacyLevel,
            modifier = Modifier.clickable(
                enabled = isEditable,
                onClick = { showDropDown = true },
            ),
            headlineContent = {
                when (photoType) {
                    PhotoType.INDIVIDUAL -> Text(text = stringResource(R.string.photo))
                    PhotoType.HOUSEHOLD -> Text(text = stringResource(R.string.household_photo))
                }
            },
            trailingContent = {
                if (isEditable) {
                    Icon(
                        imageVector = Icons.Filled.Edit,
                        contentDescription = stringResource(R.string.edit),
                    )
                    // The menu is composed only when editable, so showDropDown can never surface a
                    // menu in read-only mode. It sits beside the edit icon, which anchors it
                    // there.
                    DropdownMenu(
                        expanded = showDropDown,
                        onDismissRequest = { showDropDown = false },
                    ) {
                        // Each item closes the menu before running its action, so the menu is
                        // already gone if the action opens another screen. The remember keys
                        // rebuild a handler only when photoActions or photoType change.
                        DropdownMenuItem(
                            text = { Text(text = stringResource(R.string.upload)) },
                            onClick = remember(photoActions, photoType) { { showDropDown = false; photoActions.uploadPhoto(photoType) } },
                        )
                        DropdownMenuItem(
                            text = { Text(text = stringResource(R.string.take_photo)) },
                            onClick = remember(photoActions, photoType) { { showDropDown = false; photoActions.takePhoto(photoType) } },
                        )
                        // Delete is offered only on this card, because AddPhotoCard has no photo
                        // to remove.
                        DropdownMenuItem(
                            text = { Text(text = stringResource(R.string.delete)) },
                            onClick = remember(photoActions, photoType) { { showDropDown = false; photoActions.deletePhoto(photoType) } },
                        )
                        // Hiding goes through editVisibility rather than PhotoActions, so its
                        // handler is remembered on that lambda alone.
                        DropdownMenuItem(
                            text = { Text(text = stringResource(R.string.hide_this_item)) },
                            onClick = remember(editPhotoVisibility) { { showDropDown = false; editPhotoVisibility() } },
                        )
                    }
                }
            },
        )
    }
}

/**
 * This card is shown when hasPhoto is false. It uses a header in place of the privacy row and
 * offers only upload and take-photo actions.
 */
@Composable
private fun AddPhotoCard(
    builder: ProfileImageRequestBuilder,
    individual: ContactInfo,
    photoType: PhotoType,
    isEditable: Boolean,
    photoActions: PhotoActions,
    updateHasPhoto: (Boolean) -> Unit,
) {
    var showDropDown by remember { mutableStateOf(false) }
    ElevatedCard(
        modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
    ) {
        when (photoType) {
            PhotoType.INDIVIDUAL -> CardHeader(title = stringResource(R.string.photo))
            PhotoType.HOUSEHOLD -> CardHeader(title = stringResource(R.string.household_photo))
        }
        val preferredName = when (photoType) {
            PhotoType.INDIVIDUAL -> individual.preferredName
            PhotoType.HOUSEHOLD -> stringResource(R.string.household_photo)
        }
        // The builder is still loaded here, so a successful load reports true and lets the caller
        // switch to PhotoCard. Unlike PhotoCard, the photo click is disabled when not editable.
        EditProfilePhoto(
            imageBuilder = builder,
            contentDescription = preferredName,
            onError = { updateHasPhoto(false) },
            onSuccess = { updateHasPhoto(true) },
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    enabled = isEditable,
                    onClick = remember(photoActions, photoType) { { photoActions.onPhotoClicked(photoType) } },
                ),
            placeholder = when (photoType) {
                PhotoType.INDIVIDUAL -> Icons.Filled.Portrait
                PhotoType.HOUSEHOLD -> Icons.Outlined.Panorama
            },
        )

        // In read-only mode the card shows only its header and the image or placeholder.
        if (isEditable) {
            OutlinedButton(
                modifier = Modifier
                    .align(Alignment.End)
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                onClick = { showDropDown = true },
            ) {
                Text(text = stringResource(R.string.add_photo))

                // The menu is declared inside the button content so it anchors to the button that
                // opens it.
                DropdownMenu(
                    expanded = showDropDown,
                    onDismissRequest = { showDropDown = false },
                ) {
                    DropdownMenuItem(
                        text = { Text(text = stringResource(R.string.upload)) },
                        onClick = remember(photoActions, photoType) { { showDropDown = false; photoActions.uploadPhoto(photoType) } },
                    )
                    DropdownMenuItem(
                        text = { Text(text = stringResource(R.string.take_photo)) },
                        onClick = remember(photoActions, photoType) { { showDropDown = false; photoActions.takePhoto(photoType) } },
                    )
                }
            }
        }
    }
}
