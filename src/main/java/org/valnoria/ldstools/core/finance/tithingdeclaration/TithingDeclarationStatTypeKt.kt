/*
 * Maps each statistic category to the string resource used as its label. The when has no else
 * branch, so a new enum entry needs a mapping here.
 */
@file:JvmName("TithingDeclarationStatTypeKt")

package org.valnoria.ldstools.core.finance.tithingdeclaration

import org.valnoria.ldstools.R

fun TithingDeclarationStatType.stringId(): Int =
    when (this) {
        TithingDeclarationStatType.ALL -> R.string.filter_members_being_taught
        TithingDeclarationStatType.ADULT -> R.string.adult
        TithingDeclarationStatType.MELCHIZEDEK -> R.string.melchizedek_priesthood
    }
