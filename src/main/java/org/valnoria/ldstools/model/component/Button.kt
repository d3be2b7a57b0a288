/*
 * Declares an empty Button class with no members or behavior.
 */
package org.valnoria.ldstools.model.component

class Button
