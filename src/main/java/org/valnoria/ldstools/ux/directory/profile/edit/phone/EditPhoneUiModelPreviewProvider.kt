/*
 * Supplies Compose previews with one sample EditPhoneUiState. It holds phone data for a single
 * sample country, a one-country list, a PhoneError pointing at the invalid-number message, null or
 * empty values for the remaining flows, and six no-op lambdas. Each field sits in its own
 * MutableStateFlow, so no repository is needed.
 */
package org.valnoria.ldstools.ux.directory.profile.edit.phone

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import kotlinx.coroutines.flow.MutableStateFlow
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.data.PrivacyLevel
import org.valnoria.ldstools.database.form.entities.address.Country

class EditPhoneUiModelPreviewProvider : PreviewParameterProvider<EditPhoneUiState> {
    /**
     * This is a custom getter, so every read of values builds new flows rather than reusing one
     * shared instance.
     */
    override val values: Sequence<EditPhoneUiState>
        get() {
            // Only this privacy level appears in the preview; change it here to render another
            // level.
            val privacyLevel = PrivacyLevel.STAKE
            return sequenceOf(
                EditPhoneUiState(
                    MutableStateFlow(
                        PhoneData(
                            Country(1, "Galactic Empire", null, 42L, "", null),
                            "1", "3213213214", "3213213214", privacyLevel,
                            emptyList(),
                        )
                    ),
                    MutableStateFlow(
                        listOf(Country(1, "Galactic Empire", null, 42L, "", null))
                    ),
                    MutableStateFlow(PhoneError(R.string.error_phone_number_invalid)),
                    MutableStateFlow(null),
                    MutableStateFlow(emptyList()),
                    MutableStateFlow(null),
                    {},
                    {},
                    {},
                    {},
                    {},
                    {},
                )
            )
        }
}
