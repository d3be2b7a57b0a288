/*
 * Accepts a nullable Long, null included, and does nothing with it.
 */
package org.valnoria.ldstools.ui.adapter

val OrdinanceScheduleClickListener: (Long?) -> Unit = {}
