/*
 * Dismiss callback that takes no arguments and does nothing when invoked.
 */
package org.valnoria.ldstools.ux.ministering.assigned

private val PreviewOnDismiss: () -> Unit = {}
