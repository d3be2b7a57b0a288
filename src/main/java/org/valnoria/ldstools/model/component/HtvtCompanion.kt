/*
 * Immutable value holding a companion's two ids, name and label, compared field by field.
 */
package org.valnoria.ldstools.model.component

data class HtvtCompanion(val individualId: Long, val individualLdsId: Long, val name: CharSequence, val label: CharSequence)
