/*
 * Stores a ClassMemberSortTypePref as its enum name and maps it back, returning null for null
 * input or for a name that no constant has.
 */
package org.valnoria.ldstools.model.prefs

import org.valnoria.ldstools.prefs.ClassMemberSortTypePref
import org.valnoria.mobile.prefs.PreferenceTransformer

object ClassMemberSortTypeTransformer : PreferenceTransformer<ClassMemberSortTypePref>() {
    override fun encode(value: ClassMemberSortTypePref?): String? {
        return value?.name
    }

    override fun decode(value: String?): ClassMemberSortTypePref? {
        return try {
            value?.let { ClassMemberSortTypePref.valueOf(it) }
        } catch (e: Exception) {
            // Ignored
            null
        }
    }
}
