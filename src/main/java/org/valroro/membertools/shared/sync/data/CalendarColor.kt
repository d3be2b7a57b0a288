/*
 * Named calendar colors, including an UNKNOWN constant, with a parser from raw strings.
 */
package org.valroro.membertools.shared.sync.data

/** Calendar color */
enum class CalendarColor {
    CORAL,
    PUMPKIN,
    ALDER,
    EUCALYPTUS,
    HYDRANGEA,
    BIRCH,
    ARCTIC,
    LAVENDER,
    FLAMINGO,
    CANDY,
    MANGO,
    COCOA,
    BASIL,
    VENDELA,
    GRAPHITE,
    SKY,
    AMETHYST,
    RADICCHIO,
    TOMATO,
    TANGERINE,
    SYRUP,
    SAGE,
    SAPPHIRE,
    IRON,
    COBALT,
    WISTERIA,
    FUCHSIA,
    RUBY,
    PLUM,
    GRAPE,
    BLUEBERRY,
    PEACOCK,
    PISTACHIO,
    FIRE,
    LEATHER,
    CHARCOAL,
    /**
     * fromString never maps to UNKNOWN by itself; unrecognized text gives null, so callers choose
     * their own fallback.
     */
    UNKNOWN,
    ;

    companion object {
        fun fromString(value: String?): CalendarColor? {
            return value?.let {
                try {
                    valueOf(it)
                } catch (_: Exception) {
                    null
                }
            }
        }
    }
}
