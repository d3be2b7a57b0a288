/*
 * Accepts a nullable String, null included, and ignores it completely.
 */
package org.valnoria.ldstools.ui.adapter

val ScheduleUrlClickListener: (String?) -> Unit = {}
