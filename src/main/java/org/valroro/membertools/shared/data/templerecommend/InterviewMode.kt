/*
 * Whether an interview is optional, required, or required only if mobile.
 */
package org.valroro.membertools.shared.data.templerecommend

enum class InterviewMode {
    OPTIONAL,
    REQUIRED,
    REQUIRED_IF_MOBILE,
    ;

    companion object
}
