/*
 * Turns a per-item key function into a key lookup by index over items.
 */
package org.valnoria.ldstools.ux.organization

private class CallingsItemKey(private val key: (OrgUiModel) -> Any?, private val items: List<OrgUiModel>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(items[index])
}
