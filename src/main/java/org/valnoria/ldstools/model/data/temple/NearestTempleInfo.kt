/*
 * Pairs a temple detail with a nullable distance and a nullable open flag.
 */
package org.valnoria.ldstools.model.data.temple

import org.valnoria.ldstools.database.temple.entities.detail.TempleDetail

data class NearestTempleInfo(
    val temple: TempleDetail,
    val distance: Double?,
    val templeOpen: Boolean?
)
