/*
 * Builds the paper and mobile segmented-button options, in that order, for picking the recommend
 * type.
 */
package org.valnoria.ldstools.ux.templerecommend.activation

import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.ui.button.SegmentedButtonOption

/**
 * Exactly one option shows as selected, because both read isMobileSelectedFlow with opposite
 * sense. Tapping paper passes false to setMobileSelected, and tapping mobile passes true.
 */
fun mapRecommendRecommendTypeOptions(
    localizedStringFetcher: MapRecommendActionsUseCase,
    setMobileSelected: (Boolean) -> Unit,
    isMobileSelectedFlow: Boolean,
): List<SegmentedButtonOption> =
    listOf(
        SegmentedButtonOption(
            text = localizedStringFetcher.stringResources.getString(R.string.paper),
            selected = !isMobileSelectedFlow,
            action = { setMobileSelected(false) },
        ),
        SegmentedButtonOption(
            text = localizedStringFetcher.stringResources.getString(R.string.mobile),
            selected = isMobileSelectedFlow,
            action = { setMobileSelected(true) },
        ),
    )
