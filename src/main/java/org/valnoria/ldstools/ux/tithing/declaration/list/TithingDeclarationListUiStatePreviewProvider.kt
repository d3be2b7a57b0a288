/*
 * Supplies one fixed sample of the list screen state for previews. Each flow is a MutableStateFlow
 * seeded with a constant that nothing here updates, and each callback is an empty lambda, so the
 * preview shows a static snapshot and taps do nothing. The undeclared and declared lists are built
 * from the same sample items and the same year filter setup.
 */
package org.valnoria.ldstools.ux.tithing.declaration.list

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * It is internal so previews in this module can name it in PreviewParameter. The preview tooling
 * creates it and renders one preview per element of values.
 */
internal class TithingDeclarationListUiStatePreviewProvider : PreviewParameterProvider<TithingDeclarationListUiState> {
    /**
     * The sequence holds a single element, so each annotated preview yields one light and one dark
     * render. The available years list starts with null, which fits its Int? element type.
     * selectedYearFlow also starts at null, so the null entry equals the current selection.
     * listCountText "25 Members" and the summary totals are literal values, not counted from the
     * items. The chartHeight fractions 0.6, 0.8 and 0.4 are given directly rather than derived
     * from the counts 120, 150 and 80.
     */
    override val values =
        sequenceOf(
            TithingDeclarationListUiState(
                menuItemsFlow = MutableStateFlow(emptyList()),
                isRefreshingFlow = MutableStateFlow(false),
                refreshData = {},
                resetSelection = {},
                undeclaredUiState = DeclarationListUiState(
                    listCountText = "25 Members",
                    yearDetails = TithingDeclarationDetailsListState(
                        listInfoFlow = MutableStateFlow(null),
                        items = MutableStateFlow(
                            PreviewItems.declarationDetailItems
                        ),
                        filterParameters = YearFilterParameters(
                            availableYearsFlow = MutableStateFlow(
                                listOf(null, 2023, 2024, 2025)
                            ),
                            selectedYearFlow = MutableStateFlow(null),
                            onYearClicked = {}
                        ),
                        detailsHeader = "Header",
                        navigateToDetails = {}
                    )
                ),
                declaredUiState = DeclarationListUiState(
                    listCountText = "25 Members",
                    yearDetails = TithingDeclarationDetailsListState(
                        listInfoFlow = MutableStateFlow(null),
                        items = MutableStateFlow(
                            PreviewItems.declarationDetailItems
                        ),
                        filterParameters = YearFilterParameters(
                            availableYearsFlow = MutableStateFlow(
                                listOf(null, 2023, 2024, 2025)
                            ),
                            selectedYearFlow = MutableStateFlow(null),
                            onYearClicked = {})
                        ,
                        detailsHeader = "Header",
                        navigateToDetails = {}
                    )
                ),
                summaryUiState = DeclarationSummaryUiState(
                    statusSummary = TithingDeclarationSummaryState(
                        fullDeclarations = 5,
                        partialDeclarations = 10,
                        nonDeclarations = 15,
                        bishopDeclarations = 3
                    ),
                    yearSummaries = listOf(
                        YearCountSummary(
                            year = 2023,
                            count = 120,
                            chartHeight = .6f
                        ),
                        YearCountSummary(
                            year = 2024,
                            count = 150,
                            chartHeight = .8f
                        ),
                        YearCountSummary(
                            year = 2025,
                            count = 80,
                            chartHeight = .4f
                        )
                    )
                ),
                unitNameFlow = MutableStateFlow("Unit Name"),
                selectionArgsFlow = MutableStateFlow(null)
            )
        )
}
