/*
 * Supplies sample list state to Compose previews through PreviewParameterProvider, whose values
 * the preview tooling reads. The single state object holds four sections: young women, women,
 * young men and men. Each section is a UnitStatSection with a title lambda and a list of
 * UnitStatValue rows. The section list is wrapped in a MutableStateFlow because unitStatSections
 * takes a flow rather than a plain list. No data source is involved: the counts are hard-coded,
 * statValueFlow is fixed at TEACHERS, and the trailing callback ignores both of its arguments, so
 * interacting with a preview changes nothing.
 */
package org.valnoria.ldstools.ux.unitstatistics

import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import kotlinx.coroutines.flow.MutableStateFlow
import org.valnoria.ldstools.core.data.report.UnitStatisticType

/**
 * The sequence holds exactly one element, so a preview using this provider renders one variant.
 * Within it, the sections differ in size, with four, one, four and four rows, so single-row and
 * multi-row sections both appear. memberDetailsAvailable is mixed across the rows, and both true
 * and false occur inside the young women, young men and men sections. Every UnitStatValue uses
 * ordinal 0.
 */
class UnitStatisticsListUiStatePreviewProvider : PreviewParameterProvider<UnitStatisticsUiState.UnitStatisticsListUiState> {
    /**
     * values is declared with a getter, so each read builds a fresh sequence with new
     * MutableStateFlow instances, and nothing is shared between reads. The title lambdas call
     * stringResource, which works only inside composition. Each header string is therefore
     * resolved from its UnitStatisticType titleResId when the preview draws the section, not when
     * this sequence is built. statValueFlow starts at TEACHERS, which is also one of the young men
     * rows. The empty two-argument lambda after the constructor call fills the constructor's final
     * function parameter.
     */
    override val values: Sequence<UnitStatisticsUiState.UnitStatisticsListUiState>
        get() = sequenceOf(
            UnitStatisticsUiState.UnitStatisticsListUiState(
                unitStatSections = MutableStateFlow(
                    listOf(
                        UnitStatSection(
                            title = { stringResource(UnitStatisticType.YOUNG_WOMEN_HEADER.titleResId) },
                            items = listOf(
                                UnitStatValue(
                                    ordinal = 0,
                                    unitStatisticType = UnitStatisticType.ALL_YOUNG_WOMEN,
                                    value = 50,
                                    memberDetailsAvailable = false,
                                ),
                                UnitStatValue(
                                    ordinal = 0,
                                    unitStatisticType = UnitStatisticType.YOUNG_WOMEN_16_17,
                                    value = 21,
                                    memberDetailsAvailable = true,
                                ),
                                UnitStatValue(
                                    ordinal = 0,
                                    unitStatisticType = UnitStatisticType.YOUNG_WOMEN_14_15,
                                    value = 64,
                                    memberDetailsAvailable = false,
                                ),
                                UnitStatValue(
                                    ordinal = 0,
                                    unitStatisticType = UnitStatisticType.YOUNG_WOMEN_12_13,
                                    value = 21,
                                    memberDetailsAvailable = true,
                                ),
                            ),
                        ),
                        UnitStatSection(
                            title = { stringResource(UnitStatisticType.WOMEN_HEADER.titleResId) },
                            items = listOf(
                                UnitStatValue(
                                    ordinal = 0,
                                    unitStatisticType = UnitStatisticType.ALL_WOMEN,
                                    value = 84,
                                    memberDetailsAvailable = true,
                                ),
                            ),
                        ),
                        UnitStatSection(
                            title = { stringResource(UnitStatisticType.YOUNG_MEN_HEADER.titleResId) },
                            items = listOf(
                                UnitStatValue(
                                    ordinal = 0,
                                    unitStatisticType = UnitStatisticType.ALL_YOUNG_MEN,
                                    value = 34,
                                    memberDetailsAvailable = true,
                                ),
                                UnitStatValue(
                                    ordinal = 0,
                                    unitStatisticType = UnitStatisticType.PRIESTS,
                                    value = 1,
                                    memberDetailsAvailable = true,
                                ),
                                UnitStatValue(
                                    ordinal = 0,
                                    unitStatisticType = UnitStatisticType.TEACHERS,
                                    value = 20,
                                    memberDetailsAvailable = false,
                                ),
                                UnitStatValue(
                                    ordinal = 0,
                                    unitStatisticType = UnitStatisticType.DEACONS,
                                    value = 31,
                                    memberDetailsAvailable = false,
                                ),
                            ),
                        ),
                        UnitStatSection(
                            title = { stringResource(UnitStatisticType.MEN_HEADER.titleResId) },
                            items = listOf(
                                UnitStatValue(
                                    ordinal = 0,
                                    unitStatisticType = UnitStatisticType.ALL_MEN,
                                    value = 152,
                                    memberDetailsAvailable = true,
                                ),
                                UnitStatValue(
                                    ordinal = 0,
                                    unitStatisticType = UnitStatisticType.HIGH_PRIESTS,
                                    value = 48,
                                    memberDetailsAvailable = true,
                                ),
                                UnitStatValue(
                                    ordinal = 0,
                                    unitStatisticType = UnitStatisticType.ELDERS,
                                    value = 29,
                                    memberDetailsAvailable = false,
                                ),
                                UnitStatValue(
                                    ordinal = 0,
                                    unitStatisticType = UnitStatisticType.PROSPECTIVE_ELDERS,
                                    value = 25,
                                    memberDetailsAvailable = false,
                                ),
                            ),
                        ),
                    )
                ),
                statValueFlow = MutableStateFlow(UnitStatisticType.TEACHERS),
            ) { _, _ ->
            }
        )
}
