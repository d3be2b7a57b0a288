/*
 * Two font families, each carrying its string attribute value.
 */
package org.valnoria.mobile.ui.compose.material3.displayoptions.type

enum class FontStyleType(val attributeValue: String) {

    SERIF("serif"),

    SANS_SERIF("sans-serif");

}
