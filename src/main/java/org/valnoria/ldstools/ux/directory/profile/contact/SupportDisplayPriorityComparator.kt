/*
 * Orders supports ascending by displayPriority, so lower priority values sort first.
 */
package org.valnoria.ldstools.ux.directory.profile.contact

import org.valnoria.ldstools.core.data.phone.Support

internal class SupportDisplayPriorityComparator : Comparator<Support> {
    override fun compare(o1: Support, o2: Support) =
        o1.displayPriority.compareTo(o2.displayPriority)
}
