/*
 * Models entries of an unassigned ministering list as a sealed type with a household case and an
 * individual case, each also serving as an ActionableItem. Both cases compare themselves to
 * another object in two steps: areItemsTheSame matches identity keys, then areContentsTheSame
 * checks only displayName. Comparing against the other case or any other type yields false.
 */
package org.valnoria.ldstools.model.data.ministering

import java.time.OffsetDateTime
import org.valnoria.ldstools.model.data.ActionableItem
import org.valnoria.ldstools.model.data.map.MapItemType

sealed class DisplayUnassigned {
    abstract val uuid: String
    abstract val unitNumber: Long
    abstract val displayName: String
    abstract val syncTime: OffsetDateTime?

    abstract fun areItemsTheSame(newItem: Any?): Boolean
    abstract fun areContentsTheSame(newItem: Any?): Boolean

    data class DisplayUnassignedHousehold(
        override val uuid: String,
        override val unitNumber: Long,
        override val displayName: String,
        override val address: String?,
        override val lat: Double?,
        override val lng: Double?,
        override val phone: String?,
        override val email: String?,
        override val syncTime: OffsetDateTime?,
    ) : DisplayUnassigned(), ActionableItem {
        override val additionalInfo: CharSequence? = null
        override val individualUuid: String? = null
        /**
         * A household is its own household, so its uuid doubles as householdUuid while
         * individualUuid stays null.
         */
        override val householdUuid: String = uuid
        override val mapItemType: MapItemType = MapItemType.HOUSEHOLD

        /**
         * The as? cast yields null for any other type, which the elvis turns into false; identity
         * here is uuid plus unitNumber.
         */
        override fun areItemsTheSame(newItem: Any?): Boolean =
            (newItem as? DisplayUnassignedHousehold)?.let { newDisplayItem ->
                uuid == newDisplayItem.uuid
                        && unitNumber == newDisplayItem.unitNumber
            } ?: false

        override fun areContentsTheSame(newItem: Any?): Boolean =
            (newItem as? DisplayUnassignedHousehold)?.let { newDisplayItem ->
                displayName == newDisplayItem.displayName
            } ?: false
    }

    data class DisplayUnassignedIndividual(
        override val uuid: String,
        override val householdUuid: String,
        val individualId: Long,
        override val unitNumber: Long,
        override val displayName: String,
        override val address: String?,
        override val lat: Double?,
        override val lng: Double?,
        val individualPhone: String?,
        val individualEmail: String?,
        val householdPhone: String?,
        val householdEmail: String?,
        override val syncTime: OffsetDateTime?,
    ) : DisplayUnassigned(), ActionableItem {
        override val additionalInfo: CharSequence? = null
        /**
         * Here the uuid identifies the person, and the separate householdUuid links them to their
         * household.
         */
        override val individualUuid: String = uuid
        override val mapItemType: MapItemType = MapItemType.INDIVIDUAL

        // Fall back to the household contact details when the individual has none
        override val phone: String? =
            if (individualPhone.isNullOrBlank()) householdPhone else individualPhone
        /**
         * Blank counts as missing, so an individualEmail of a single space is replaced by
         * householdEmail; if both are absent the result is householdEmail, possibly null.
         */
        override val email: String? =
            if (individualEmail.isNullOrBlank()) householdEmail else individualEmail

        /**
         * Identity needs all four keys to match, so the same uuid under a different household or
         * individualId counts as a different item.
         */
        override fun areItemsTheSame(newItem: Any?): Boolean =
            (newItem as? DisplayUnassignedIndividual)?.let { newDisplayItem ->
                uuid == newDisplayItem.uuid
                        && householdUuid == newDisplayItem.householdUuid
                        && unitNumber == newDisplayItem.unitNumber
                        && individualId == newDisplayItem.individualId
            } ?: false

        override fun areContentsTheSame(newItem: Any?): Boolean =
            (newItem as? DisplayUnassignedIndividual)?.let { newDisplayItem ->
                displayName == newDisplayItem.displayName
            } ?: false
    }
}
