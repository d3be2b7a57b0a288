/*
 * Handler for a selected assigned entry that ignores its argument and does nothing.
 */
package org.valnoria.ldstools.ux.ministering.assigned

import org.valnoria.ldstools.repo.member.ministering.DisplayMinisteringAssigned

private val PreviewOnAssignedSelected: (DisplayMinisteringAssigned) -> Unit = {}
