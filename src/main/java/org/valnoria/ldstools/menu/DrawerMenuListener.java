/*
 * Gets a tapped drawer entry's id, which is its enum ordinal rather than its list position.
 */
package org.valnoria.ldstools.menu;

public interface DrawerMenuListener {
    void onDrawerItemClick(int itemIndex);
}
