/*
 * Search-text handler that ignores the string it receives and does nothing.
 */
package org.valnoria.ldstools.ux.ministering.assigned

private val PreviewOnSearchTextChanged: (String) -> Unit = {}
