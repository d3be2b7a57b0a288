package org.dbtools.android.room.sqliteorg;

/**
 * <p>Contains pointers to all the resources contained in this module.</p>
 * 
 * <p>Resources can be referenced either by using the <code>id</code> attribute
 * when adding the module in your own project or hard-code the resources with the
 * values shown here.
 * 
 * <p><em>This class was automatically generated. Do not edit</em>.</p>
 */
public final class R {
  private R() {}
}
