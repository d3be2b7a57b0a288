/*
 * Two kinds of drawer menu entry: primary and secondary.
 */
package org.valnoria.ldstools.ui.widgets;

public enum DrawerMenuItemType {
	PRIMARY,
	SECONDARY,
}
