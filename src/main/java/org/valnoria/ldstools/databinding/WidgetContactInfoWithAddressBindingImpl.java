/*
 * Fills in the contact-info binding by locating its views through a 19-slot array and handing them
 * to the inherited fields; it binds no data to them. A dirty bit, 0x1, still follows the usual
 * cycle: invalidateAll sets it and requests a rebind, executeBindings clears it without touching
 * any view, and hasPendingBindings reports it. Slot 0 is the root, and slots 1 to 18 come from the
 * id table.
 */
package org.valnoria.ldstools.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.valnoria.ldstools.R;

public class WidgetContactInfoWithAddressBindingImpl extends WidgetContactInfoWithAddressBinding {

  /**
   * Null because the layout has no included sub-layouts.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Ids cover slots 1 to 18; slot 0 is the root view.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.phone_row, 1);
    sViewsWithIds.put(R.id.phone_icon, 2);
    sViewsWithIds.put(R.id.phone_text, 3);
    sViewsWithIds.put(R.id.message_icon, 4);
    sViewsWithIds.put(R.id.separator_1, 5);
    sViewsWithIds.put(R.id.email_row, 6);
    sViewsWithIds.put(R.id.email_icon, 7);
    sViewsWithIds.put(R.id.email_text, 8);
    sViewsWithIds.put(R.id.separator_2, 9);
    sViewsWithIds.put(R.id.address_row, 10);
    sViewsWithIds.put(R.id.place_icon, 11);
    sViewsWithIds.put(R.id.address_text, 12);
    sViewsWithIds.put(R.id.directions_icon, 13);
    sViewsWithIds.put(R.id.contact_address, 14);
    sViewsWithIds.put(R.id.street_view_layout, 15);
    sViewsWithIds.put(R.id.map_street_view, 16);
    sViewsWithIds.put(R.id.contact_address_map, 17);
    sViewsWithIds.put(R.id.noContactInformationTextView, 18);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout rootLayout;

  public WidgetContactInfoWithAddressBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 19 is one more than the highest slot, 18, so the array also has room for the root at index
    // 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }
  private WidgetContactInfoWithAddressBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Argument order follows the superclass parameters, not the slot numbers: addressRow is slot
    // 10, so the first view passed is bindings[10].
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.TextView) bindings[12]
        , (android.widget.LinearLayout) bindings[14]
        , (android.widget.LinearLayout) bindings[17]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.RelativeLayout) bindings[6]
        , (android.widget.TextView) bindings[8]
        , (android.widget.FrameLayout) bindings[16]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[18]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[11]
        , (android.view.View) bindings[5]
        , (android.view.View) bindings[9]
        , (android.widget.RelativeLayout) bindings[15]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Clears the root's tag once mapBindings has used it.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * With no expressions to evaluate, the only work is resetting the flags, so hasPendingBindings
   * turns false after a rebind.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
