/*
 * Adapts one row of the organization members view to two interfaces, a birthday-list item and an
 * actionable map item, by forwarding the record's inherited fields. Nullable text fields are
 * turned into empty strings. The id, birth date, latitude and longitude are passed through as they
 * are.
 */
package org.valnoria.ldstools.domain.organizationmembersview

import org.joda.time.DateTime
import org.valnoria.ldstools.api.maps.ActionableItem
import org.valnoria.ldstools.api.maps.MapItemType
import org.valnoria.ldstools.domain.BirthdayListItem

class OrganizationMembersView : OrganizationMembersViewBaseRecord(), ActionableItem, BirthdayListItem {

    override fun getBirthdayListItemId() = id

    override fun getBirthdayListItemLdsIndividualId() = ldsIndividualId

    override fun getBirthdayListItemIndividualName() = individualName ?: ""

    override fun getBirthdayListItemBirthDate(): DateTime? = birthDate

    override fun getBirthdayListItemUnitName() = unitName ?: ""

    /**
     * The numeric id is turned into a string to serve as the map identifier.
     */
    override fun getActionableItemMappableId() = id.toString()
    override fun getActionableItemDisplayName() = individualName ?: ""
    /**
     * Every row is reported to the map as an individual.
     */
    override fun getActionableItemMapItemType() = MapItemType.INDIVIDUAL
    override fun getActionableItemLat() = lat
    override fun getActionableItemLng() = lng
    override fun getActionableItemAddress() = address ?: ""
    override fun getActionableItemPhone() = phone ?: ""
    override fun getActionableItemEmail() = email ?: ""
}
