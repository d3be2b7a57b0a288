/*
 * Exposes a phone model's number as the text of a composable label.
 */
package org.valnoria.ldstools.ux.directory.profile.contact

import androidx.compose.runtime.Composable

internal class PhoneNumberLabel(private val phone: PhoneUiModel) {
    @Composable
    operator fun invoke() = phone.number
}
