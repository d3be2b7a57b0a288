/*
 * Base ActionableItem that supplies placeholder values: empty text, null coordinates and ids, and
 * UNKNOWN map type.
 */
package org.valnoria.ldstools.model.data

import org.valnoria.ldstools.model.data.map.MapItemType

abstract class DefaultActionableItem : ActionableItem {
    override val displayName: CharSequence
        get() = ""
    /**
     * These getters narrow the interface's String? to non-null String, so a subclass overriding
     * address, email or phone must also return non-null.
     */
    override val address: String
        get() = ""
    override val email: String
        get() = ""
    override val lat: Double?
        get() = null
    override val lng: Double?
        get() = null
    override val phone: String
        get() = ""
    override val householdUuid: String
        get() = ""
    override val individualUuid: String?
        get() = null
    override val additionalInfo: CharSequence?
        get() = null
    override val mapItemType: MapItemType
        get() = MapItemType.UNKNOWN
}
