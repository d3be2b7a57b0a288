/*
 * Accepts a drawer menu item and ignores it; invoking has no effect.
 */
package org.valnoria.ldstools.ux.customlist.edit

import org.valnoria.ldstools.ux.drawer.DrawerViewModel

val CustomListEditPreviewMenuItemClick = { _: DrawerViewModel.DrawerUiModel.MenuItem -> }
