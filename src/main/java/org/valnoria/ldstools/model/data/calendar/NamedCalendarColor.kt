/*
 * Maps each named calendar color to an id string, a display name and a theme attribute, and turns
 * that attribute into a color int for a given Context. Callers holding a color that may be null
 * call resolveColor. It falls back to UNKNOWN and passes the attribute to ColorsUtil, so the final
 * color comes from the theme attribute and never from the id string.
 */
package org.valnoria.ldstools.model.data.calendar

import android.content.Context
import androidx.annotation.AttrRes
import org.valnoria.ldstools.R
import org.valnoria.ldstools.util.ColorsUtil

enum class NamedCalendarColor(val id: String, val colorName: String, @AttrRes val colorAttr: Int) {
    /**
     * UNKNOWN has an empty id and reuses CORAL's attribute, so a null or unknown color resolves
     * exactly like CORAL.
     */
    UNKNOWN("", "UNKNOWN", R.attr.calendarColorUnitCoral),
    ALDER("D7CCC8", "ALDER", R.attr.calendarColorUnitAlder),
    AMETHYST("9C27B0", "AMETHYST", R.attr.calendarColorUnitAmethyst),
    ARCTIC("64B5F6", "ARCTIC", R.attr.calendarColorUnitArctic),
    BASIL("4CAF50", "BASIL", R.attr.calendarColorUnitBasil),
    BIRCH("BFBFBF", "BIRCH", R.attr.calendarColorUnitBirch),
    CANDY("F44336", "CANDY", R.attr.calendarColorUnitCandy),
    COBALT("1976D2", "COBALT", R.attr.calendarColorUnitCobalt),
    COCOA("A1887F", "COCOA", R.attr.calendarColorUnitCocoa),
    CORAL("E57373", "CORAL", R.attr.calendarColorUnitCoral),
    EUCALYPTUS("81C784", "EUCALYPTUS", R.attr.calendarColorUnitEucalyptus),
    FLAMINGO("F06292", "FLAMINGO", R.attr.calendarColorUnitFlamingo),
    FUCHSIA("C2185B", "FUCHSIA", R.attr.calendarColorUnitFuchsia),
    GRAPHITE("9E9E9E", "GRAPHITE", R.attr.calendarColorUnitGraphite),
    HYDRANGEA("4DD0E1", "HYDRANGEA", R.attr.calendarColorUnitHydrangea),
    IRON("616161", "IRON", R.attr.calendarColorUnitIron),
    LAVENDER("BA68C8", "LAVENDER", R.attr.calendarColorUnitLavender),
    MANGO("FF9800", "MANGO", R.attr.calendarColorUnitMango),
    PUMPKIN("FFB74D", "PUMPKIN", R.attr.calendarColorUnitPumpkin),
    RADICCHIO("E91E63", "RADICCHIO", R.attr.calendarColorUnitRadicchio),
    SAGE("388E3C", "SAGE", R.attr.calendarColorUnitSage),
    SAPPHIRE("0097A7", "SAPPHIRE", R.attr.calendarColorUnitSapphire),
    SKY("2196F3", "SKY", R.attr.calendarColorUnitSky),
    SYRUP("795548", "SYRUP", R.attr.calendarColorUnitSyrup),
    TANGERINE("F57C00", "TANGERINE", R.attr.calendarColorUnitTangerine),
    TOMATO("D32F2F", "TOMATO", R.attr.calendarColorUnitTomato),
    VENDELA("00BCD4", "VENDELA", R.attr.calendarColorUnitVendela),
    WISTERIA("7B1FA2", "WISTERIA", R.attr.calendarColorUnitWisteria),

    /**
     * The entries from CHARCOAL to RUBY point at calendarColorBuilding attributes, while every
     * entry above uses calendarColorUnit ones.
     */
    CHARCOAL("212121", "CHARCOAL", R.attr.calendarColorBuildingCharcoal),
    BLUEBERRY("0D47A1", "BLUEBERRY", R.attr.calendarColorBuildingBlueberry),
    FIRE("E65100", "FIRE", R.attr.calendarColorBuildingFire),
    GRAPE("4A148C", "GRAPE", R.attr.calendarColorBuildingGrape),
    LEATHER("5D4037", "LEATHER", R.attr.calendarColorBuildingLeather),
    PEACOCK("006064", "PEACOCK", R.attr.calendarColorBuildingPeacock),
    PISTACHIO("1B5E20", "PISTACHIO", R.attr.calendarColorBuildingPistachio),
    PLUM("880E4F", "PLUM", R.attr.calendarColorBuildingPlum),
    RUBY("B71C1C", "RUBY", R.attr.calendarColorBuildingRuby)
}

/**
 * Works on a nullable receiver: for a null color it resolves UNKNOWN's attribute. For example,
 * calling resolveColor on a null color with context ctx passes R.attr.calendarColorUnitCoral, the
 * same attribute CORAL passes.
 */
fun NamedCalendarColor?.resolveColor(context: Context): Int =
    ColorsUtil.resolveColorIntResourceId(context, (this ?: NamedCalendarColor.UNKNOWN).colorAttr)
