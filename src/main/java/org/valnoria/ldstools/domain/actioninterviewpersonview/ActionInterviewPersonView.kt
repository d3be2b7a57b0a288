/*
 * Adapts a row of the action-interview person view to the map item interface, tagging each row as
 * an individual and replacing null text with empty strings.
 */
package org.valnoria.ldstools.domain.actioninterviewpersonview

import org.valnoria.ldstools.api.maps.ActionableItem
import org.valnoria.ldstools.api.maps.MapItemType

class ActionInterviewPersonView : ActionInterviewPersonViewBaseRecord(), ActionableItem {

    override fun getActionableItemDisplayName() = individualName ?: ""
    override fun getActionableItemMapItemType() = MapItemType.INDIVIDUAL
    override fun getActionableItemLat() = lat
    override fun getActionableItemLng() = lng
    override fun getActionableItemAddress() = address ?: ""
    /**
     * Prefers the person's own phone, then the household phone, then an empty string.
     */
    override fun getActionableItemPhone() = individualPhone ?: householdPhone ?: ""
    override fun getActionableItemEmail() = email ?: ""
    override fun getActionableItemMappableId() = id.toString()
}
