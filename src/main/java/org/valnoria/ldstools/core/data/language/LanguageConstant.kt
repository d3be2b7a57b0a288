/*
 * Supplies a shared Language default holding the literal non-blank string DEFAULT.
 */
package org.valnoria.ldstools.core.data.language

object LanguageConstant {

    val DEFAULT = Language("DEFAULT")

}
