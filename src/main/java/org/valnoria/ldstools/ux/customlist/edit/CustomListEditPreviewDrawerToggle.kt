/*
 * Accepts a Boolean and discards it, doing nothing when invoked.
 */
package org.valnoria.ldstools.ux.customlist.edit

val CustomListEditPreviewDrawerToggle = { _: Boolean -> }
