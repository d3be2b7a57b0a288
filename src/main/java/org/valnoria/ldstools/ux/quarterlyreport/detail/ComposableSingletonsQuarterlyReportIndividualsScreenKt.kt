/*
 * Holds three reusable composable lambdas as static fields. One shows
 * QuarterlyReportIndividualsScreen with its defaults. One shows IndividualsList with a fixed state
 * and no-op callbacks. The third wraps the second in a Material 3 Surface.
 */
package org.valnoria.ldstools.ux.quarterlyreport.detail

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

import kotlinx.coroutines.flow.MutableStateFlow

import org.valnoria.ldstools.ui.compose.chip.FilterChipState

@Suppress("ClassName", "MaxLineLength")
object `ComposableSingletons$QuarterlyReportIndividualsScreenKt` {
    @JvmField
    var lambda_1: @Composable () -> Unit = {
        QuarterlyReportIndividualsScreen()
    }

    /**
     * The fixed state has an empty verse input, people from getTempListOfPeople, and two
     * unselected chips, with only "Saved" enabled. Its callbacks do nothing, so interaction never
     * changes this state.
     */
    @JvmField
    var lambda_2: @Composable () -> Unit = {
        IndividualsList(
            uiState = QuarterlyReportIndividualUiState(
                verseInput = MutableStateFlow(""),
                verseDescription = MutableStateFlow("Test Description"),
                filterList = MutableStateFlow(
                    listOf(
                        FilterChipState(
                            isSelected = false,
                            isEnabled = true,
                            text = { "Saved" },
                            onLongClick = { /* Stub */ },
                        ),
                        FilterChipState(
                            isSelected = false,
                            isEnabled = false,
                            text = { "Not Saved" },
                            onLongClick = { /* Stub */ },
                        ),
                    )
                ),
                quarterlyReportIndividualList = MutableStateFlow(getTempListOfPeople()),
                setVerseInput = { _ -> /* Stub */ },
                onLongClick = { _, _, _ -> /* Stub */ },
                onNavHome = { /* Stub */ }
            )
        )
    }

    /**
     * The lambda_2 field is read each time this lambda runs, so reassigning lambda_2 changes what
     * the Surface shows.
     */
    @JvmField
    var lambda_3: @Composable () -> Unit = {
        Surface(content = lambda_2)
    }

    /**
     * Each getter returns the field's current value, including any reassigned lambda.
     */
    internal fun getLambda_1(): @Composable () -> Unit {
        return lambda_1
    }

    internal fun getLambda_2(): @Composable () -> Unit {
        return lambda_2
    }

    internal fun getLambda_3(): @Composable () -> Unit {
        return lambda_3
    }
}
