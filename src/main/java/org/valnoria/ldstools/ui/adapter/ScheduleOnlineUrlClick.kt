/*
 * Takes an online schedule URL view holder and ignores it entirely.
 */
package org.valnoria.ldstools.ui.adapter

val ScheduleOnlineUrlClick: (TempleDetailsAdapter.TempleScheduleOnlineUrlViewHolder) -> Unit = {}
