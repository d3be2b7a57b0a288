/*
 * Two kinds of drawer menu entries: primary and secondary.
 */
package org.valnoria.ldstools.widgets;

public enum DrawerMenuItemType {
	PRIMARY, SECONDARY
}
