/*
 * Accepts a reminder view holder and ignores it, doing no work.
 */
package org.valnoria.ldstools.ui.adapter

val ContactBishopricReminderClick: (TempleDetailsAdapter.TempleRecommendReminderViewHolder) -> Unit = {}
