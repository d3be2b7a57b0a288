/*
 * Holds one type's interviews with viewable and editable flags; the profile screen draws no
 * interview row unless viewable is true.
 */
package org.valnoria.ldstools.ux.directory.profile.ministering

import org.valnoria.ldstools.core.data.ministering.MinisteringType
import org.valnoria.ldstools.database.member.entities.ministeringinterview.MinisteringInterview

data class MinisteringInterviewData(
    val interviews: List<MinisteringInterview>,
    val editable: Boolean,
    val viewable: Boolean,
    val type: MinisteringType,
)
