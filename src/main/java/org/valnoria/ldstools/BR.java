package org.valnoria.ldstools;

/**
 * <p>Generated class to be used as a compile-time constant to reference binding variables from xml files.</p>
 * 
 * <p>For each binding variable, a new constant identifier will be generated in this file to be used. For
 * example, if there are two binding layouts, <code>foo.xml</code> and <code>bar.xml</code> and if Foo and Bar
 * have a variable called name, in each corresponding binding class, there will be a constant called
 * <code>name</code> and both will share the same value. Any time you need to break this into two, just
 * give a different value to one of the variables in the xml file and recompile.</p>
 * 
 * <p><em>This class was automatically generated. Do not edit</em>.</p>
 */
public class BR {
  public static final int _all = 0;
}
