package org.valnoria.ldstools.model.component

/**
 * A data transfer object for a visiting teaching sister visit assignment
 */
data class VtSisterAssignmentWithName(
    val individualId: Long,
    val individualLdsId: Long,
    val name: CharSequence
)
