/*
 * Groups Permission values into named categories as extension properties on Permission's
 * companion, so a category can be read as Permission.PROFILE and so on. Each getter builds a fresh
 * immutable set on every access, so callers share no mutable state.
 */
package org.valnoria.ldstools.model.repository.individual

import org.valroro.membertools.shared.sync.data.Permission

val Permission.Companion.PROFILE
    get() = setOf(
        Permission.EDIT_CONTACT,
        Permission.EDIT_COORDINATES,
        Permission.EDIT_PHOTO,
        Permission.VIEW_PHOTO,
        Permission.VIEW_MEMBERSHIP_INFO,
    )

/**
 * Besides recording permissions, this also holds both RECOMMEND_ values. Its eight entries are
 * exactly RECORD_AARONIC, RECORD_MELCHIZEDEK and RECOMMEND_MELCHIZEDEK plus baptism. It is listed
 * by hand, so editing those sets does not change it.
 */
val Permission.Companion.RECORD_ORDINANCES
    get() = setOf(
        Permission.RECORD_BAPTISM_CONFIRMATION,
        Permission.RECORD_DEACON_ORDINATION,
        Permission.RECORD_TEACHER_ORDINATION,
        Permission.RECORD_PRIEST_ORDINATION,
        Permission.RECORD_ELDER_ORDINATION,
        Permission.RECORD_HIGH_PRIEST_ORDINATION,
        Permission.RECOMMEND_ELDER_ORDINATION,
        Permission.RECOMMEND_HIGH_PRIEST_ORDINATION
    )

val Permission.Companion.RECORD_MELCHIZEDEK
    get() = setOf(
        Permission.RECORD_ELDER_ORDINATION,
        Permission.RECORD_HIGH_PRIEST_ORDINATION,
    )

val Permission.Companion.RECOMMEND_MELCHIZEDEK
    get() = setOf(
        Permission.RECOMMEND_ELDER_ORDINATION,
        Permission.RECOMMEND_HIGH_PRIEST_ORDINATION,
    )

/**
 * The three Aaronic ordinations are disjoint from RECORD_MELCHIZEDEK.
 */
val Permission.Companion.RECORD_AARONIC
    get() = setOf(
        Permission.RECORD_DEACON_ORDINATION,
        Permission.RECORD_TEACHER_ORDINATION,
        Permission.RECORD_PRIEST_ORDINATION,
    )
