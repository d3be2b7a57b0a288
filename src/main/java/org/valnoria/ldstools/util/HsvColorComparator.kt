/*
 * Provides two exhaustive lookups over CalendarColor: id gives each color a six-digit uppercase
 * hex string, and colorName gives a string spelled exactly like the entry. Neither has an else
 * branch, so adding a CalendarColor entry stops compilation until both functions get a case. The
 * two tables are independent, so keeping them in step is done by hand.
 */
package org.valnoria.ldstools.util

import org.valroro.membertools.shared.sync.data.CalendarColor

/**
 * Returns hex digits with no leading # or alpha byte; UNKNOWN alone returns an empty string, so
 * code that parses the result as a color must check for that case first.
 */
fun CalendarColor.id() = when (this) {
    CalendarColor.UNKNOWN -> ""
    CalendarColor.ALDER -> "D7CCC8"
    CalendarColor.AMETHYST -> "9C27B0"
    CalendarColor.ARCTIC -> "64B5F6"
    CalendarColor.BASIL -> "4CAF50"
    CalendarColor.BIRCH -> "BFBFBF"
    CalendarColor.CANDY -> "F44336"
    CalendarColor.COBALT -> "1976D2"
    CalendarColor.COCOA -> "A1887F"
    CalendarColor.CORAL -> "E57373"
    CalendarColor.EUCALYPTUS -> "81C784"
    CalendarColor.FLAMINGO -> "F06292"
    CalendarColor.FUCHSIA -> "C2185B"
    CalendarColor.GRAPHITE -> "9E9E9E"
    CalendarColor.HYDRANGEA -> "4DD0E1"
    CalendarColor.IRON -> "616161"
    CalendarColor.LAVENDER -> "BA68C8"
    CalendarColor.MANGO -> "FF9800"
    CalendarColor.PUMPKIN -> "FFB74D"
    CalendarColor.RADICCHIO -> "E91E63"
    CalendarColor.SAGE -> "388E3C"
    CalendarColor.SAPPHIRE -> "0097A7"
    CalendarColor.SKY -> "2196F3"
    CalendarColor.SYRUP -> "795548"
    CalendarColor.TANGERINE -> "F57C00"
    CalendarColor.TOMATO -> "D32F2F"
    CalendarColor.VENDELA -> "00BCD4"
    CalendarColor.WISTERIA -> "7B1FA2"
    CalendarColor.CHARCOAL -> "212121"
    CalendarColor.BLUEBERRY -> "0D47A1"
    CalendarColor.FIRE -> "E65100"
    CalendarColor.GRAPE -> "4A148C"
    CalendarColor.LEATHER -> "5D4037"
    CalendarColor.PEACOCK -> "006064"
    CalendarColor.PISTACHIO -> "1B5E20"
    CalendarColor.PLUM -> "880E4F"
    CalendarColor.RUBY -> "B71C1C"
}

/**
 * Returns a fixed literal for every entry, so renaming an entry in code leaves the returned text
 * unchanged unless this table is edited too; UNKNOWN maps to the text UNKNOWN rather than to an
 * empty value as in id.
 */
fun CalendarColor.colorName() = when (this) {
    CalendarColor.UNKNOWN -> "UNKNOWN"
    CalendarColor.ALDER -> "ALDER"
    CalendarColor.AMETHYST -> "AMETHYST"
    CalendarColor.ARCTIC -> "ARCTIC"
    CalendarColor.BASIL -> "BASIL"
    CalendarColor.BIRCH -> "BIRCH"
    CalendarColor.CANDY -> "CANDY"
    CalendarColor.COBALT -> "COBALT"
    CalendarColor.COCOA -> "COCOA"
    CalendarColor.CORAL -> "CORAL"
    CalendarColor.EUCALYPTUS -> "EUCALYPTUS"
    CalendarColor.FLAMINGO -> "FLAMINGO"
    CalendarColor.FUCHSIA -> "FUCHSIA"
    CalendarColor.GRAPHITE -> "GRAPHITE"
    CalendarColor.HYDRANGEA -> "HYDRANGEA"
    CalendarColor.IRON -> "IRON"
    CalendarColor.LAVENDER -> "LAVENDER"
    CalendarColor.MANGO -> "MANGO"
    CalendarColor.PUMPKIN -> "PUMPKIN"
    CalendarColor.RADICCHIO -> "RADICCHIO"
    CalendarColor.SAGE -> "SAGE"
    CalendarColor.SAPPHIRE -> "SAPPHIRE"
    CalendarColor.SKY -> "SKY"
    CalendarColor.SYRUP -> "SYRUP"
    CalendarColor.TANGERINE -> "TANGERINE"
    CalendarColor.TOMATO -> "TOMATO"
    CalendarColor.VENDELA -> "VENDELA"
    CalendarColor.WISTERIA -> "WISTERIA"
    CalendarColor.CHARCOAL -> "CHARCOAL"
    CalendarColor.BLUEBERRY -> "BLUEBERRY"
    CalendarColor.FIRE -> "FIRE"
    CalendarColor.GRAPE -> "GRAPE"
    CalendarColor.LEATHER -> "LEATHER"
    CalendarColor.PEACOCK -> "PEACOCK"
    CalendarColor.PISTACHIO -> "PISTACHIO"
    CalendarColor.PLUM -> "PLUM"
    CalendarColor.RUBY -> "RUBY"
}
