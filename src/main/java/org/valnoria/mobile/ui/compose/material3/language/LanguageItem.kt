/*
 * Language entry contract: title, optional subtitle, current-language flag.
 */
package org.valnoria.mobile.ui.compose.material3.language

interface LanguageItem {
    val title: String
    val subtitle: String?
    val isCurrentLanguage: Boolean
}
