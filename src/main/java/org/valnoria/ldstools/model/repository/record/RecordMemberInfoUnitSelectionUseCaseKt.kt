/*
 * Picks the record feature type that a permission set maps to.
 */
@file:JvmName("RecordMemberInfoUnitSelectionUseCaseKt")

package org.valnoria.ldstools.model.repository.record

import org.valroro.membertools.shared.sync.data.FeatureType
import org.valroro.membertools.shared.sync.data.Permission
import org.valnoria.ldstools.model.repository.individual.RECORD_AARONIC
import org.valnoria.ldstools.model.repository.individual.RECORD_MELCHIZEDEK
import org.valnoria.ldstools.model.repository.individual.RECOMMEND_MELCHIZEDEK

/**
 * Each branch compares the whole set by equality. So {RECORD_BAPTISM_CONFIRMATION} maps to its
 * feature, but that set plus any other permission falls through to UNKNOWN.
 */
internal fun Set<Permission>.getFeatureType() = when (this) {
    setOf(Permission.RECORD_BAPTISM_CONFIRMATION) -> FeatureType.RECORD_BAPTISM_CONFIRMATION
    Permission.RECORD_AARONIC -> FeatureType.RECORD_PRIESTHOOD_AARONIC
    Permission.RECORD_MELCHIZEDEK -> FeatureType.RECORD_PRIESTHOOD_MELCHIZEDEK
    Permission.RECOMMEND_MELCHIZEDEK -> FeatureType.RECORD_PRIESTHOOD_MELCHIZEDEK_RECOMMEND
    else -> FeatureType.UNKNOWN
}
