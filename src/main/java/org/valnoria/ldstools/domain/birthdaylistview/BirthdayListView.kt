/*
 * Adapts one row of the BIRTHDAY_LIST_VIEW database view to the birthday-list and map-action
 * interfaces by forwarding the generated base record's fields. Nullable text such as name, unit,
 * address, phone and email is turned into an empty string, so callers always get non-null text;
 * the birth date stays nullable.
 */
package org.valnoria.ldstools.domain.birthdaylistview

import org.joda.time.DateTime
import org.joda.time.Years
import org.valnoria.ldstools.api.maps.ActionableItem
import org.valnoria.ldstools.api.maps.MapItemType
import org.valnoria.ldstools.domain.BirthdayListItem

/**
 * Custom extension for BirthdayListView generated class.
 */
class BirthdayListView : BirthdayListViewBaseRecord(), ActionableItem, BirthdayListItem {

    /**
     * Counts only whole years up to now, so someone whose birthday is tomorrow still gets the
     * lower age.
     */
    fun getAge(): Int {
        return Years.yearsBetween(birthDate, DateTime.now()).years
    }

    override val birthdayListItemId: Long
        get() = id

    override val birthdayListItemLdsIndividualId: Long
        get() = ldsIndividualId

    override val birthdayListItemIndividualName: String
        get() = individualName ?: ""

    override val birthdayListItemBirthDate: DateTime?
        get() = birthDate

    override val birthdayListItemUnitName: String
        get() = unitName ?: ""

    /**
     * Uses the view row's id, not ldsIndividualId, as the map identifier.
     */
    override fun getActionableItemMappableId(): String {
        return id.toString()
    }

    override fun getActionableItemDisplayName(): String {
        return individualName ?: ""
    }

    /**
     * Every row of this view is reported as an individual on the map.
     */
    override fun getActionableItemMapItemType(): MapItemType {
        return MapItemType.INDIVIDUAL
    }

    override fun getActionableItemLat(): Double {
        return lat
    }

    override fun getActionableItemLng(): Double {
        return lng
    }

    override fun getActionableItemAddress(): String {
        return address ?: ""
    }

    override fun getActionableItemPhone(): String {
        return phone ?: ""
    }

    override fun getActionableItemEmail(): String {
        return email ?: ""
    }
}
