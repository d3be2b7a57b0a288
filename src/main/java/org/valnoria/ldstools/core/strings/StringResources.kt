package org.valnoria.ldstools.core.strings

/**
 * Abstraction over Android's String Resources
 */
interface StringResources {

    fun getString(id: Int, vararg formatArgs: Any): String
    /**
     * Quantity picks the plural form; formatArgs fill its placeholders separately, so pass the
     * count again if the text shows it.
     */
    fun getQuantityString(id: Int, quantity: Int, vararg formatArgs: Any): String
}
