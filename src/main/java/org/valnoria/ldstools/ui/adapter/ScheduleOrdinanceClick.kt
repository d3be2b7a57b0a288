/*
 * Accepts a schedule view holder, and its empty body does no work.
 */
package org.valnoria.ldstools.ui.adapter

val ScheduleOrdinanceClick: (TempleDetailsAdapter.TempleScheduleViewHolder) -> Unit = {}
