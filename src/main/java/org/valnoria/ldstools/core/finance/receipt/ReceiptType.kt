/*
 * Classifies a receipt by the prefix of its MIME type as a PDF, an image or unknown.
 */
package org.valnoria.ldstools.core.finance.receipt

@Suppress("unused")
enum class ReceiptType(val mimeType: String) {
    UNKNOWN(""),
    IMAGE("image/"),
    PDF("application/pdf");

    companion object {
        fun getType(mimeType: String?): ReceiptType =
            when {
                // PDF is tested first; "image/png" gives IMAGE, while null or "text/plain" falls
                // through to UNKNOWN.
                mimeType?.startsWith(PDF.mimeType) == true -> {
                    PDF
                }

                mimeType?.startsWith(IMAGE.mimeType) == true -> {
                    IMAGE
                }

                else -> {
                    UNKNOWN
                }
            }
    }
}
