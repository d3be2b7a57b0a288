/*
 * Three palette contrast levels, each holding the closed range of system contrast values it
 * covers; for example, 0.5 falls only in MEDIUM.
 */
package org.valnoria.ldstools.core.designsystem.theme

/**
 * Contrast levels of the palettes, matched against UiModeManager.contrast (-1 to 1, 0 is the
 * standard contrast). Neighbouring ranges share their bounds, so callers check HIGH first.
 */
enum class Contrast(val contrastRange: ClosedFloatingPointRange<Float>) {
    DEFAULT(-1f..0.33f),
    MEDIUM(0.33f..0.66f),
    HIGH(0.66f..1f),
}
