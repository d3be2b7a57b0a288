/*
 * Supplies an empty or null default for each ActionableItem property, with the type set to
 * UNKNOWN, so subclasses override only what they have.
 */
package org.valnoria.ldstools.repo.member

import org.valnoria.ldstools.core.data.map.MapItemType

abstract class DefaultActionableItem : ActionableItem {

    override val displayName: CharSequence
        get() = ""

    override val mapItemType: MapItemType
        get() = MapItemType.UNKNOWN

    override val additionalInfo: CharSequence?
        get() = null

    /**
     * Narrows the interface's nullable address to a non-null String, so subclass overrides must
     * also return non-null.
     */
    override val address: String
        get() = ""

    override val householdUuid: String
        get() = ""

    override val individualUuid: String?
        get() = null

    override val lat: Double?
        get() = null

    override val lng: Double?
        get() = null

}
