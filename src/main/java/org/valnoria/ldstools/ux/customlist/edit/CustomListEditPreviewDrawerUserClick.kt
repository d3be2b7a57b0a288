/*
 * Empty no-argument lambda; calling it has no side effects.
 */
package org.valnoria.ldstools.ux.customlist.edit

val CustomListEditPreviewDrawerUserClick = { }
