/*
 * Turns an optional profile image request builder and a returned missionary into photo UI state,
 * giving null when there is no builder.
 */
package org.valnoria.ldstools.ux.directory.profile.missionary

import org.valroro.membertools.shared.sync.data.PrivacyLevel
import org.valnoria.ldstools.database.missionary.entities.returned.ReturnedMissionaryEntity
import org.valnoria.ldstools.ui.image.ProfileImageRequestBuilder
import org.valnoria.ldstools.ux.directory.profile.contact.PhotoUiModel

internal fun missionaryPhotoUiModel(builder: ProfileImageRequestBuilder?, missionary: ReturnedMissionaryEntity): PhotoUiModel? =
    builder?.let {
        // Tooltips are allowed for any photo privacy other than STAKE, including null. The
        // description reads the preferred name through a composable call.
        PhotoUiModel(
            builder = it,
            allowTooltip = missionary.photoPrivacy != PrivacyLevel.STAKE,
            contentDescription = { missionaryPreferredName(missionary) },
        )
    }
