/*
 * Holds one row of a custom-list membership query: the list id and name, plus whether the row was
 * selected when loaded and whether it is selected now. setRowData fills the fields from a raw row
 * whose column order matches getColumnTypes. Afterwards setSelected changes only the current flag,
 * so hasChanged can compare it with the loaded state.
 */
package org.valnoria.ldstools.domain.customlist;

import org.dbtools.android.domain.CustomQueryRecord;

public class IndividualCustomListItem implements CustomQueryRecord {

   private long   listId;
   private String listName;
   private boolean selectedOrig;
   private boolean selected;

   public IndividualCustomListItem() {

   }

   public IndividualCustomListItem(long listId, String listName, boolean selectedOrig, boolean selected) {
      this.listId = listId;
      this.listName = listName;
      this.selectedOrig = selectedOrig;
      this.selected = selected;
   }

   @Override
   public void setRowData(Object[] rowData) {
      // Columns are matched by position, not by name, so the query's column order must match these
      // cases.
      for (int i = 0; i < rowData.length; i++) {
          switch(i) {
              case 0:
                  listId = (Long) rowData[i];
                  break;
              case 1:
                  listName = (String) rowData[i];
                  break;
              // Column 2 is typed as a long in getColumnTypes, but its value is read and
              // discarded.
              case 2:
                  // skip setting this one
                  break;
              case 3:
                  // NOTE: query returns a long, so getting a long and converting to boolean here
                  selectedOrig = ((Long)rowData[i]) != 0;
                  selected = selectedOrig;
                  break;
              default:
                  // A row with more than four columns fails here on index 4.
                  throw new IllegalStateException("Unexpected column index [" + i + "]");
          }
      }
   }

   @Override
   public Class[] getColumnTypes()
   {
      // Index order here must match the cases in setRowData. Column 3 is declared long because the
      // query yields an integer, which is then turned into a boolean.
      return new Class[] {
        long.class,
        String.class,
        long.class,
        long.class
      };
   }

   public long getListId() {
      return listId;
   }

   public String getListName() {
      return listName;
   }

   public boolean isSelected() {
      return selected;
   }

   public void setSelected(boolean selected) {
      this.selected = selected;
   }

   /**
    * For example, loaded as true and then setSelected(false) gives true. Setting it back to true
    * gives false again.
    */
   public boolean hasChanged() {
      return selected != selectedOrig;
   }
}
