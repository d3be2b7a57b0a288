/*
 * Turns a model-to-key function into an index-based one by looking up items[index] first.
 */
package org.valnoria.ldstools.ux.proxy.compose

class SearchResultsItemKey(
    private val key: (key: ProxySearchUiModel) -> Any,
    private val items: List<ProxySearchUiModel>
) : (index: Int) -> Any {
    override fun invoke(index: Int) = key(items[index])
}
