/*
 * Accepts a closure summary, and its empty body does nothing with it.
 */
package org.valnoria.ldstools.ui.adapter

import org.valnoria.ldstools.domain.templeclosuresummaryview.TempleClosureSummaryView

val PartialClosureClickHandler: (TempleClosureSummaryView) -> Unit = {}
