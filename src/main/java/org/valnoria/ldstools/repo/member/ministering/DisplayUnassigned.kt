/*
 * Represents list entries for individuals and households as one sealed type whose two variants
 * also serve as actionable items tagged with a map item type. Each variant answers two questions
 * about another object: whether it is the same entry, by matching identifying ids, and whether its
 * shown content is unchanged. The shared mutable photosEnabled flag changes the individual's photo
 * id and counts toward that variant's content check.
 */
package org.valnoria.ldstools.repo.member.ministering

import java.time.OffsetDateTime

import org.valnoria.ldstools.core.data.map.MapItemType
import org.valnoria.ldstools.repo.member.ActionableItem

sealed class DisplayUnassigned {

    abstract val uuid: String
    abstract val unitNumber: Long
    abstract val displayName: String
    abstract val syncTime: OffsetDateTime?
    var photosEnabled = false

    abstract fun areItemsTheSame(newItem: Any?): Boolean
    abstract fun areContentsTheSame(newItem: Any?): Boolean

    data class DisplayUnassignedIndividual(
        override val uuid: String,
        override val householdUuid: String,
        private val individualId: Long,
        override val unitNumber: Long,
        override val displayName: String,
        override val address: String?,
        override val lat: Double?,
        override val lng: Double?,
        override val syncTime: OffsetDateTime?
    ) : DisplayUnassigned(), ActionableItem {
        /**
         * Yields the id as text only while photosEnabled is true; for example, individualId 42
         * gives "42", and it gives an empty string once photos are off.
         */
        val photoIndividualId: String
            get() = if (photosEnabled) individualId.toString() else ""

        override val individualUuid = uuid
        override var additionalInfo: CharSequence? = null
            private set
        override val mapItemType: MapItemType = MapItemType.INDIVIDUAL
        /**
         * The same entry requires all four ids to match, including the private individualId; null
         * or any other type gives false.
         */
        override fun areItemsTheSame(newItem: Any?): Boolean = (newItem as? DisplayUnassignedIndividual)
            ?.let { uuid == it.uuid && householdUuid == it.householdUuid && unitNumber == it.unitNumber && individualId == it.individualId }
            ?: false

        /**
         * photosEnabled lies outside the constructor, so data-class equality ignores it; it is
         * compared here because photoIndividualId depends on it.
         */
        override fun areContentsTheSame(newItem: Any?): Boolean = (newItem as? DisplayUnassignedIndividual)
            ?.let { displayName == it.displayName && photosEnabled == it.photosEnabled }
            ?: false
    }

    data class DisplayUnassignedHousehold(
        override val uuid: String,
        override val unitNumber: Long,
        override val displayName: String,
        override val address: String?,
        override val lat: Double?,
        override val lng: Double?,
        override val syncTime: OffsetDateTime?
    ) : DisplayUnassigned(), ActionableItem {
        /**
         * Starts null, and only this class can set it.
         */
        override var individualUuid: String? = null
            private set
        override val householdUuid = uuid
        override var additionalInfo: CharSequence? = null
            private set
        override val mapItemType: MapItemType = MapItemType.HOUSEHOLD
        /**
         * The household's uuid doubles as its householdUuid, so uuid and unitNumber are enough to
         * identify the entry.
         */
        override fun areItemsTheSame(newItem: Any?): Boolean = (newItem as? DisplayUnassignedHousehold)
            ?.let { uuid == it.uuid && unitNumber == it.unitNumber }
            ?: false

        /**
         * Only displayName is compared, so a photosEnabled change alone never counts as changed
         * content here.
         */
        override fun areContentsTheSame(newItem: Any?): Boolean = (newItem as? DisplayUnassignedHousehold)
            ?.let { displayName == it.displayName }
            ?: false
    }
}
