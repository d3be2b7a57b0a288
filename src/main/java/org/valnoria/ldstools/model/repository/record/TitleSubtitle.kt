/*
 * Pairs a title with a subtitle that may be null.
 */
package org.valnoria.ldstools.model.repository.record

data class TitleSubtitle(val title: String, val subtitle: String?)
