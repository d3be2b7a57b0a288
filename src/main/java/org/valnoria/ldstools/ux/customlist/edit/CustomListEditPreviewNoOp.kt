/*
 * Does nothing; CustomListEditPreviewContent passes it as the screen's final callback.
 */
package org.valnoria.ldstools.ux.customlist.edit

val CustomListEditPreviewNoOp = { }
