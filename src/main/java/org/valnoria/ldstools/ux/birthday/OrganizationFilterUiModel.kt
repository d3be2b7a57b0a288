/*
 * Pairs a birthday-list filter chip with a composable that produces its label text.
 */
package org.valnoria.ldstools.ux.birthday

import androidx.compose.runtime.Composable

data class OrganizationFilterUiModel(
    val value: BirthdayListUseCase.FilterChip,
    val text: @Composable () -> String,
)
