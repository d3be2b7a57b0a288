package org.valnoria.ldstools.core.ui.button

/**
 * One segment of a segmented button row: its text, whether it is checked and what a tap does.
 */
data class SegmentedButtonOption(
    val text: String,
    val selected: Boolean,
    val action: () -> Unit,
)
