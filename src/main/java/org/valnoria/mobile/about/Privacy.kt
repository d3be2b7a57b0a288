/*
 * Serializable privacy-policy URL with an update timestamp; LdsPrivacy appends the default
 * locale's three-letter language code as its lang query value.
 */
package org.valnoria.mobile.about

import java.io.Serializable
import java.util.Locale

open class Privacy(val updatedTimestamp: Long,
                   val url: String
) : Serializable {

    class LdsPrivacy(updatedTimestamp: Long) : org.valnoria.mobile.about.Privacy(
        updatedTimestamp,
        "https://www.church.example/legal/privacy?lang=" + Locale.getDefault().isO3Language)
}
