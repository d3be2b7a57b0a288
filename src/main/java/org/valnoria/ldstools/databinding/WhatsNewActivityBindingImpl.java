/*
 * Fills in the whats_new_activity binding. A static table maps view ids to slots in a 31-entry
 * array, and the constructor reads the views out of that array into the inherited fields and three
 * private text views. executeBindings then writes formatted text into those three views. A single
 * dirty bit, 0x1, drives the cycle: invalidateAll sets it and asks for a rebind, executeBindings
 * takes and clears it under the object's lock and then updates the text, and hasPendingBindings
 * reports whether it is still set. After construction, only invalidateAll sets the bit, because no
 * variables or observable fields are tracked.
 */
package org.valnoria.ldstools.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.valnoria.ldstools.R;

public class WhatsNewActivityBindingImpl extends WhatsNewActivityBinding {

  /**
   * Null because the layout has no included sub-layouts for mapBindings to resolve.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its index in the bindings array. Index 0 is the root, and indices 1 to 3
   * are the three private text views, which have no entry here.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot numbers must agree with the indices read in the private constructor; for example,
    // toolbar is slot 4 and is read back as bindings[4] for the toolbar parameter.
    sViewsWithIds.put(R.id.toolbar, 4);
    sViewsWithIds.put(R.id.allMembersHeader, 5);
    sViewsWithIds.put(R.id.prayerRollCard, 6);
    sViewsWithIds.put(R.id.prayerRollIcon, 7);
    sViewsWithIds.put(R.id.prayerRollTitleTextView, 8);
    sViewsWithIds.put(R.id.prayerRollBodyTextView, 9);
    sViewsWithIds.put(R.id.autoUpdateCardView, 10);
    sViewsWithIds.put(R.id.automaticUpdateTitleTextView, 11);
    sViewsWithIds.put(R.id.automaticUpdateDescription, 12);
    sViewsWithIds.put(R.id.autoUpdateLayout, 13);
    sViewsWithIds.put(R.id.autoUpdateImageView, 14);
    sViewsWithIds.put(R.id.autoUpdateTextView, 15);
    sViewsWithIds.put(R.id.autoUpdateDescriptionTextView, 16);
    sViewsWithIds.put(R.id.autoUpdateSwitch, 17);
    sViewsWithIds.put(R.id.wifiLayout, 18);
    sViewsWithIds.put(R.id.wifiImageView, 19);
    sViewsWithIds.put(R.id.wifiTextView, 20);
    sViewsWithIds.put(R.id.wifiDescriptionTextView, 21);
    sViewsWithIds.put(R.id.wifiSwitch, 22);
    sViewsWithIds.put(R.id.leadersHeader, 23);
    sViewsWithIds.put(R.id.sacramentAttendanceCard, 24);
    sViewsWithIds.put(R.id.tipIcon, 25);
    sViewsWithIds.put(R.id.sacramentAttendanceTitleTextView, 26);
    sViewsWithIds.put(R.id.sacramentAttendanceBodyTextView, 27);
    sViewsWithIds.put(R.id.startGuideline, 28);
    sViewsWithIds.put(R.id.endGuideline, 29);
    sViewsWithIds.put(R.id.doneButton, 30);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  /**
   * These text views have no id and are held privately, since only executeBindings writes to them.
   */
  @NonNull
  private final android.widget.TextView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;
  @NonNull
  private final android.widget.TextView mboundView3;

  /**
   * mapBindings walks the root's hierarchy and returns an array with 31 entries, one for each slot
   * from 0 to 30, which the private constructor then unpacks.
   */
  public WhatsNewActivityBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
  }
  private WhatsNewActivityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each cast takes the slot that sViewsWithIds gave the matching parameter; for example,
    // allMembersHeader is slot 5, so it comes from bindings[5]. The order follows the superclass
    // parameters, not the slot numbers. The 0 means no observable fields are watched.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[5]
        , (androidx.cardview.widget.CardView) bindings[10]
        , (android.widget.TextView) bindings[16]
        , (android.widget.ImageView) bindings[14]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
        , (androidx.appcompat.widget.SwitchCompat) bindings[17]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[11]
        , (android.widget.Button) bindings[30]
        , (androidx.constraintlayout.widget.Guideline) bindings[29]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[9]
        , (androidx.cardview.widget.CardView) bindings[6]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[27]
        , (androidx.cardview.widget.CardView) bindings[24]
        , (android.widget.TextView) bindings[26]
        , (androidx.constraintlayout.widget.Guideline) bindings[28]
        , (android.widget.ImageView) bindings[25]
        , (androidx.appcompat.widget.Toolbar) bindings[4]
        , (android.widget.TextView) bindings[21]
        , (android.widget.ImageView) bindings[19]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
        , (androidx.appcompat.widget.SwitchCompat) bindings[22]
        , (android.widget.TextView) bindings[20]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tag on each bound view once mapBindings has used it to locate them.
    this.rootLayout.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    // Records this binding on the root view so that a later bind or DataBindingUtil lookup on the
    // same view can find it.
    setRootTag(root);
    // Sets the dirty bit and requests a rebind so the three texts are filled on the first pass.
    invalidateAll();
  }

  /**
   * Overwriting the flags instead of OR-ing is enough, because 0x1 is the only bit this class
   * reads; requestRebind then schedules executeBindings.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * Reads the flags under the same lock that executeBindings uses, so it never sees a
   * half-finished take-and-clear. After one executeBindings with no new invalidateAll, it returns
   * false.
   */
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

  /**
   * The local field count passed up is 0, so no observable fields are registered and no change
   * ever needs handling.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Worked case: right after construction the flags are 0x1. The snapshot is 1 and the field is
   * cleared to 0, both tests see bit 0x1 set, and the three views get their text. A second call
   * with no invalidateAll finds 0 and leaves the views unchanged.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking and clearing the flags in one locked step means an invalidateAll that arrives during
    // the update sets the bit again and triggers another pass, instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String tipsVersionText1 = null;
    java.lang.String tipsVersionText2 = null;
    java.lang.String tipsVersionText3 = null;
    // Each string is the tips_version resource formatted with the given argument, read through the
    // resources of the view that will show it.
    if ((dirtyFlags & 0x1L) != 0) {
      // read org.valnoria.ldstools.R.string.tips_version, "4.1"
      tipsVersionText1 = mboundView1.getResources().getString(R.string.tips_version, "4.1");
      // read org.valnoria.ldstools.R.string.tips_version, "4.0"
      tipsVersionText2 = mboundView2.getResources().getString(R.string.tips_version, "4.0");
      // read org.valnoria.ldstools.R.string.tips_version, "4.0"
      tipsVersionText3 = mboundView3.getResources().getString(R.string.tips_version, "4.0");
    }
    // Uses the same bit test as the reads, so the views are touched only when the strings were
    // just computed; otherwise the null locals would be written.
    if ((dirtyFlags & 0x1L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView1, tipsVersionText1);
      TextViewBindingAdapter.setText(this.mboundView2, tipsVersionText2);
      TextViewBindingAdapter.setText(this.mboundView3, tipsVersionText3);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
