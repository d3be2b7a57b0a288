/*
 * Turns a model-to-content-type function into an index-based one by reading items[index] first.
 */
package org.valnoria.ldstools.ux.proxy.compose

class SearchResultsItemContentType(
    private val contentType: (contentType: ProxySearchUiModel) -> Any,
    private val items: List<ProxySearchUiModel>
) : (index: Int) -> Any {
    override fun invoke(index: Int) = contentType(items[index])
}
