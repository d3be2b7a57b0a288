/*
 * Inline string wrapper rejecting blank input; unlike the id wrappers, it is not Parcelable.
 */
package org.valnoria.ldstools.core.data.language

@JvmInline
value class Language(val value: String) {
    init {
        require(value.isNotBlank()) { "Language must not be blank" }
    }
}
