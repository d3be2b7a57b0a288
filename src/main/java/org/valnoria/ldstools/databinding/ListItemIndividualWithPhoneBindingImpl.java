/*
 * Wires the outer list row to its included phone-number binding so both refresh together. The
 * static tables tell mapBindings that slot 1 holds the included item_phone_number binding and slot
 * 2 the view with id individualThumbnailWithNameView, with the LinearLayout root at slot 0.
 * invalidateAll, hasPendingBindings and setLifecycleOwner all forward to phoneLayout. A property
 * change reported by phoneLayout sets dirty bit 0x1. executeBindings clears the flags and runs
 * only the nested binding's pending work.
 */
package org.valnoria.ldstools.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import org.valnoria.ldstools.R;
import org.valnoria.ldstools.ui.widgets.IndividualWithInfoView;

public class ListItemIndividualWithPhoneBindingImpl extends ListItemIndividualWithPhoneBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Three slots in all: root, include and the one view with an id; the include is registered
    // under slot 0, the root LinearLayout, and lands at index 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
        new String[] {"item_phone_number"},
        new int[] {1},
        new int[] {R.layout.item_phone_number});
    sViewsWithIds = new SparseIntArray();
    // Slot 2 is where the constructor reads the IndividualWithInfoView from.
    sViewsWithIds.put(R.id.individualThumbnailWithNameView, 2);
  }
  @NonNull
  private final LinearLayout mboundView0;

  public ListItemIndividualWithPhoneBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ListItemIndividualWithPhoneBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One observed local field: the included binding, tracked as field 0 so its change events
    // reach onFieldChange.
    super(bindingComponent, root, 1
        , (IndividualWithInfoView) bindings[2]
        , (ItemPhoneNumberBinding) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Links phoneLayout to this binding so a rebind the included binding requests goes through
    // this one.
    setContainedBinding(this.phoneLayout);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets the full-refresh bit 0x2 and also invalidates the included binding, so both redraw
        // on the next pass.
        mDirtyFlags = 0x2L;
    }
    phoneLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included binding counts as pending here, because executeBindings is
    // where it runs.
    if (phoneLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      // No variables are declared, so nothing is stored and every id is answered with true.
      return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwards the owner so the included binding observes with the same lifecycle as this one.
    phoneLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is phoneLayout, the only field counted in the constructor; any other id
        // returns false.
        return onChangePhoneLayout((ItemPhoneNumberBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangePhoneLayout(ItemPhoneNumberBinding PhoneLayout, int fieldId) {
    switch (fieldId) {
      // 0 is the id for "all properties changed"
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Flags are cleared without being read because this binding writes no views of its own; its
      // only work is the nested pass below.
      mDirtyFlags = 0;
    }
    executeBindingsOn(phoneLayout);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): phoneLayout
      flag 1 (0x2L): null
    flag mapping end*/
}
