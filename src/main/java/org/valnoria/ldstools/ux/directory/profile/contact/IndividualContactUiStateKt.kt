/*
 * Marks contact info private if any phone or email is private.
 */
@file:JvmName("IndividualContactUiStateKt")

package org.valnoria.ldstools.ux.directory.profile.contact

val ContactInfoUiModel.isPrivate: Boolean
    get() = phones.any { it.isPrivate } ||
            emails.any { it.isPrivate }
