/*
 * Serializable config pairing an id with a key; when input lacks either field,
 * kotlinx.serialization uses the fixed default string.
 */
package org.valnoria.ldstools.model.config

import kotlinx.serialization.Serializable

@Serializable
data class DtoAuthConfig(
    val id: String = "1F5437FBBFC8746C037380C2FAC9764403F8FCCF4ACC23F0524AAB842205C6E7",
    val key: String = "8E4CD54E28B9AFE3AAEA65C9F8D424736D98EF6A9B2F5B0EC28967F1DA3411A866138CD6BE32F602349902470461AB9A",
)
