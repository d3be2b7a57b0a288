package org.valnoria.ldstools.event;

/**
 * When the user changes
 */
public class UserChangeEvent {}
