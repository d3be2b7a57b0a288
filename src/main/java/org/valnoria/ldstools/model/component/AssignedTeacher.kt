/*
 * Immutable value holding a teacher's two ids and display name, compared by all three.
 */
package org.valnoria.ldstools.model.component

data class AssignedTeacher(val individualId: Long, val individualLdsId: Long, val name: CharSequence)
