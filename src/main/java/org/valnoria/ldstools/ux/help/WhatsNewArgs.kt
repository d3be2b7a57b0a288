package org.valnoria.ldstools.ux.help

import kotlinx.datetime.LocalDate

/**
 * Args to determine how to generate the What's New content
 *
 * @param showBottomSheet - Controls whether to show this messaging in a BottomSheet
 * @param visibilityOnboardingCompletionDate - The date that visibility onboarding was completed, if any
 * @param issueRecommendAccess - Controls whether to show messaging about issuing recommend access
 */
internal data class WhatsNewArgs(
    val showBottomSheet: Boolean,
    val visibilityOnboardingCompletionDate: LocalDate?,
    val issueRecommendAccess: Boolean,
)
