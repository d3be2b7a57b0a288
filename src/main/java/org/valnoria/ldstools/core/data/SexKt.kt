/*
 * Maps each Sex value to its label string resource, with no fallback branch.
 */
package org.valnoria.ldstools.core.data

import org.valroro.membertools.shared.sync.data.Sex

fun Sex.stringId() = when (this) {
    Sex.FEMALE -> R.string.female
    Sex.MALE -> R.string.male
}
