/*
 * Groups a uuid string with its companions and assigned entries.
 */
package org.valnoria.ldstools.model.data.ministering

data class MinisteringCompanionship(
    val uuid: String,
    val companions: List<MinisteringCompanionData>,
    val assigned: List<DisplayMinisteringAssigned>,
)
