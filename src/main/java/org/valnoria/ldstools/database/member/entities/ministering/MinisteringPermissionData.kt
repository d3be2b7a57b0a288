/*
 * Carries edit, view and proxy flags tied to one MinisteringType, rather than split by brothers
 * and sisters.
 */
package org.valnoria.ldstools.database.member.entities.ministering

import org.valnoria.ldstools.core.data.ministering.MinisteringType

data class MinisteringPermissionData(
    val canEdit: Boolean,
    val canView: Boolean,
    val isProxy: Boolean,
    val type: MinisteringType
)
