package org.valnoria.ldstools.ux.customlist.view

// Default content type for list items: none
internal object CustomListItemDefaultKey : (Any?) -> Any? {
    /**
     * Returning null for every item puts all rows under one shared content type.
     */
    override fun invoke(item: Any?): Any? = null
}
