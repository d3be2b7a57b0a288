/*
 * Presents a row of the organization list as an ActionableItem for map actions. Only rows whose
 * type equals the CALLING id give an id, a display name (the subtitle) and the INDIVIDUAL map
 * type; other rows give empty strings and UNKNOWN. Coordinates are passed through unchanged, and
 * null contact fields become empty strings.
 */
package org.valnoria.ldstools.domain.organizationlistitemview

import org.valnoria.ldstools.api.maps.ActionableItem
import org.valnoria.ldstools.api.maps.MapItemType

class OrganizationListItemView : OrganizationListItemViewBaseRecord(), ActionableItem {
    override fun getActionableItemMappableId(): String {
        // For example, type 2 with id 57 gives "57", while type 3 (MEMBERS) gives "".
        return if (type != OrganizationListItemType.CALLING.id) "" else id.toString()
    }

    override fun getActionableItemDisplayName(): String {
        return if (type != OrganizationListItemType.CALLING.id) "" else subtitle ?: ""
    }

    override fun getActionableItemMapItemType(): MapItemType {
        return if (type != OrganizationListItemType.CALLING.id) MapItemType.UNKNOWN else MapItemType.INDIVIDUAL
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
