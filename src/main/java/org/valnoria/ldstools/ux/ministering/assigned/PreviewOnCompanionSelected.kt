/*
 * Handler for a selected companion that ignores its argument and does nothing.
 */
package org.valnoria.ldstools.ux.ministering.assigned

import org.valnoria.ldstools.repo.member.ministering.DisplayMinisteringCompanion

private val PreviewOnCompanionSelected: (DisplayMinisteringCompanion) -> Unit = {}
