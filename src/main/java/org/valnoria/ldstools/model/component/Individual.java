/*
 * Declares an empty public class with only Java's default constructor.
 */
package org.valnoria.ldstools.model.component;

public class Individual {
}
