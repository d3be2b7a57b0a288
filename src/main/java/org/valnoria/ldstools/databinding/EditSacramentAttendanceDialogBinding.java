/*
 * Gives typed access to the single EditText of the edit_sacrament_attendance_dialog layout through
 * the data binding library. The inflate overloads load that layout with
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view that is already inflated.
 * Each overload that takes no component passes DataBindingUtil.getDefaultComponent() on to the
 * deprecated overload that does the work. This abstract class only holds the view;
 * EditSacramentAttendanceDialogBindingImpl supplies the rebind cycle.
 */
package org.valnoria.ldstools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.valnoria.ldstools.R;

@SuppressWarnings("unchecked")
public abstract class EditSacramentAttendanceDialogBinding extends ViewDataBinding {
  @NonNull
  public final EditText editText;

  /**
   * _localFieldCount goes unchanged to ViewDataBinding; the subclass passes the EditText it found
   * in its bindings array.
   */
  protected EditSacramentAttendanceDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText editText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
  }

  @NonNull
  public static EditSacramentAttendanceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditSacramentAttendanceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the layout id, the parent and attachToRoot to inflateInternal, so when attachToRoot
    // is true the new view is added to root.
    return ViewDataBinding.<EditSacramentAttendanceDialogBinding>inflateInternal(inflater, R.layout.edit_sacrament_attendance_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static EditSacramentAttendanceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditSacramentAttendanceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the returned binding's root is detached until the caller adds
    // it to a hierarchy.
    return ViewDataBinding.<EditSacramentAttendanceDialogBinding>inflateInternal(inflater, R.layout.edit_sacrament_attendance_dialog, null, false, component);
  }

  public static EditSacramentAttendanceDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditSacramentAttendanceDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Uses the static bind inherited from ViewDataBinding with this layout's id; the cast assumes
    // view came from this layout.
    return (EditSacramentAttendanceDialogBinding)bind(component, view, R.layout.edit_sacrament_attendance_dialog);
  }
}
