/*
 * Names four kinds of section in a temple recommend interview.
 */
package org.valnoria.ldstools.core.data.temple

enum class TempleRecommendInterviewSectionType {
    QUESTIONS,
    INSTRUCTIONS,
    STATEMENTS,
    FOOTER,
}
