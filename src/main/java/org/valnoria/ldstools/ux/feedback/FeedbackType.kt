/*
 * Marks the kind of feedback being sent: default or priesthood authority correction.
 */
package org.valnoria.ldstools.ux.feedback

enum class FeedbackType {
    DEFAULT, PRIESTHOOD_AUTHORITY_CORRECTION
}
