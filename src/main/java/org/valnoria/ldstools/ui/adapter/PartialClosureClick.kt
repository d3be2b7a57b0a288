/*
 * Takes a closure summary and ignores it, so calling it has no effect.
 */
package org.valnoria.ldstools.ui.adapter

import org.valnoria.ldstools.domain.templeclosuresummaryview.TempleClosureSummaryView

val PartialClosureClick: (TempleClosureSummaryView) -> Unit = {}
