/*
 * Groups a ministering assignment's companions with the people they are assigned to.
 */
package org.valnoria.ldstools.ux.directory.profile.ministering

data class DisplayMinisteringAssignment(
    val companions: List<DisplayProfileMinister>,
    val assignments: List<DisplayProfileAssigned>,
)
