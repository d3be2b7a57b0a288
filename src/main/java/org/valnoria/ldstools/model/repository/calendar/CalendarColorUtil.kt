/*
 * Supplies the color palette a calendar may use, chosen by calendar type, and picks a random color
 * from that palette.
 */
package org.valnoria.ldstools.model.repository.calendar

import org.valroro.membertools.shared.sync.data.CalendarColor
import org.valroro.membertools.shared.sync.data.CalendarColor.*
import org.valroro.membertools.shared.sync.data.CalendarType

object CalendarColorUtil {

    fun getColors(type: CalendarType): List<CalendarColor> = when (type) {
        // Building calendars get their own nine-color palette, while every other type falls
        // through to the 27-color list.
        CalendarType.BUILDING -> listOf(
            CHARCOAL,
            BLUEBERRY,
            FIRE,
            GRAPE,
            LEATHER,
            PEACOCK,
            PISTACHIO,
            PLUM,
            RUBY,
        )

        else -> listOf(
            ALDER,
            AMETHYST,
            ARCTIC,
            BASIL,
            BIRCH,
            CANDY,
            COBALT,
            COCOA,
            CORAL,
            EUCALYPTUS,
            FLAMINGO,
            FUCHSIA,
            GRAPHITE,
            HYDRANGEA,
            IRON,
            LAVENDER,
            MANGO,
            PUMPKIN,
            RADICCHIO,
            SAGE,
            SAPPHIRE,
            SKY,
            SYRUP,
            TANGERINE,
            TOMATO,
            VENDELA,
            WISTERIA,
        )
    }

    /**
     * A fresh list is built on each call and one entry is picked with Kotlin's default Random;
     * neither list is empty, so random() cannot throw here.
     */
    fun randomColor(type: CalendarType) = getColors(type).random()
}
