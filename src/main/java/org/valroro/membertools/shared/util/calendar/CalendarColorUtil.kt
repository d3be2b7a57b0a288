/*
 * Picks calendar colors from two fixed pools that share no colors: one pool for building calendars
 * and one for every other calendar type. randomColor draws from whichever pool getColors returns,
 * so both methods always agree on which colors a type may use.
 */
package org.valroro.membertools.shared.util.calendar

import org.valroro.membertools.shared.sync.data.CalendarColor
import org.valroro.membertools.shared.sync.data.CalendarType

object CalendarColorUtil {

    /**
     * Builds a new list on each call. BUILDING gets 9 colors, and any other CalendarType falls to
     * the else branch and gets 27, so a newly added type lands in the larger pool.
     */
    fun getColors(type: CalendarType): List<CalendarColor> {
        return when (type) {
            CalendarType.BUILDING -> listOf(
                CalendarColor.CHARCOAL,
                CalendarColor.BLUEBERRY,
                CalendarColor.FIRE,
                CalendarColor.GRAPE,
                CalendarColor.LEATHER,
                CalendarColor.PEACOCK,
                CalendarColor.PISTACHIO,
                CalendarColor.PLUM,
                CalendarColor.RUBY,
            )
            else -> listOf(
                CalendarColor.ALDER,
                CalendarColor.AMETHYST,
                CalendarColor.ARCTIC,
                CalendarColor.BASIL,
                CalendarColor.BIRCH,
                CalendarColor.CANDY,
                CalendarColor.COBALT,
                CalendarColor.COCOA,
                CalendarColor.CORAL,
                CalendarColor.EUCALYPTUS,
                CalendarColor.FLAMINGO,
                CalendarColor.FUCHSIA,
                CalendarColor.GRAPHITE,
                CalendarColor.HYDRANGEA,
                CalendarColor.IRON,
                CalendarColor.LAVENDER,
                CalendarColor.MANGO,
                CalendarColor.PUMPKIN,
                CalendarColor.RADICCHIO,
                CalendarColor.SAGE,
                CalendarColor.SAPPHIRE,
                CalendarColor.SKY,
                CalendarColor.SYRUP,
                CalendarColor.TANGERINE,
                CalendarColor.TOMATO,
                CalendarColor.VENDELA,
                CalendarColor.WISTERIA,
            )
        }
    }

    fun randomColor(type: CalendarType): CalendarColor {
        val list = getColors(type)
        // Uses Kotlin's default Random with equal odds per entry, e.g. 1 in 9 for a building
        // calendar; neither list is empty, so random() cannot throw here.
        return list.random()
    }
}
