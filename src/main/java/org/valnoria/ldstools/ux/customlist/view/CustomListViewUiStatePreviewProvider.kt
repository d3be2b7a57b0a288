/*
 * Supplies sample UI state for Compose previews of the custom-list view: one state whose flows are
 * fixed MutableStateFlows holding a list name, no menu items, no dialog and four loaded
 * individuals.
 */
package org.valnoria.ldstools.ux.customlist.view

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import kotlinx.coroutines.flow.MutableStateFlow
import org.valnoria.ldstools.core.data.AgeGroup
import org.valnoria.ldstools.model.repository.individual.DisplayIndividualPhoto
import org.valnoria.ldstools.repo.member.individual.DisplayIndividual

class CustomListViewUiStatePreviewProvider : PreviewParameterProvider<CustomListViewUiState> {

    /**
     * Base sample reused for every row; only friendlyName varies, via copy, and every other field
     * is a placeholder empty string, zero, false or null.
     */
    val individual = DisplayIndividual(
        0L,
        "",
        "",
        0L,
        "",
        "Luke Skywalker",
        "",
        false,
        null,
        AgeGroup.UNKNOWN,
        null,
        null,
        null,
        null,
        false,
        null,
        false,
        false,
    )

    /**
     * Built anew on each read through the getter, so each access yields fresh flows; the click
     * handler is a no-op.
     */
    override val values: Sequence<CustomListViewUiState>
        get() = sequenceOf(
            CustomListViewUiState(
                menuItemsFlow = MutableStateFlow(emptyList()),
                dialogStateFlow = MutableStateFlow(null),
                listNameFlow = MutableStateFlow("Hoth"),
                individualsFlow = MutableStateFlow(
                    IndividualsState.Data(
                        listOf(
                            DisplayIndividualPhoto(individual = individual, isChecked = false),
                            DisplayIndividualPhoto(individual = individual.copy(friendlyName = "Yoda"), isChecked = false),
                            DisplayIndividualPhoto(individual = individual.copy(friendlyName = "Anakin Skywalker"), isChecked = false),
                            DisplayIndividualPhoto(individual = individual.copy(friendlyName = "Leia Skywalker"), isChecked = false),
                        )
                    )
                ),
                onIndividualClicked = {}
            )
        )
}
