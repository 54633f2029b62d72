/*
 * Holds typed references to the views of the fragment_transform_coord layout: two spinners, each
 * with a latitude and a longitude field, clear and go-to buttons, a progress bar and the
 * containers around them. Every inflate and bind factory ends in ViewDataBinding, which inflates
 * or reads the layout and creates the concrete subclass for that layout variant, such as the
 * default or landscape class in this package. That subclass fills the final fields through the
 * protected constructor. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtadex.datumgroup.gis_ro_new.R;

public abstract class FragmentTransformCoordBinding extends ViewDataBinding {
  @NonNull
  public final Button btnClearEdits;

  @NonNull
  public final Button btnGoToCoord;

  @NonNull
  public final EditText editMskLatitude;

  @NonNull
  public final EditText editMskLongitude;

  @NonNull
  public final EditText editWgsLatitude;

  @NonNull
  public final EditText editWgsLongitude;

  @NonNull
  public final ProgressBar progressTransformCoord;

  @NonNull
  public final Spinner spinnerMsk;

  @NonNull
  public final Spinner spinnerWgs;

  @NonNull
  public final CardView toolbarWrapper;

  @NonNull
  public final ConstraintLayout transformBottom;

  @NonNull
  public final LinearLayout transformMainPart;

  /**
   * Only subclasses call this, passing views already found in the inflated tree. Because the
   * fields are final, each view reference stays fixed for the binding's lifetime.
   */
  protected FragmentTransformCoordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnClearEdits, Button btnGoToCoord, EditText editMskLatitude,
      EditText editMskLongitude, EditText editWgsLatitude, EditText editWgsLongitude,
      ProgressBar progressTransformCoord, Spinner spinnerMsk, Spinner spinnerWgs,
      CardView toolbarWrapper, ConstraintLayout transformBottom, LinearLayout transformMainPart) {
    // _localFieldCount tells the base class how many observable fields to track; both subclasses
    // in this package pass zero.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClearEdits = btnClearEdits;
    this.btnGoToCoord = btnGoToCoord;
    this.editMskLatitude = editMskLatitude;
    this.editMskLongitude = editMskLongitude;
    this.editWgsLatitude = editWgsLatitude;
    this.editWgsLongitude = editWgsLongitude;
    this.progressTransformCoord = progressTransformCoord;
    this.spinnerMsk = spinnerMsk;
    this.spinnerWgs = spinnerWgs;
    this.toolbarWrapper = toolbarWrapper;
    this.transformBottom = transformBottom;
    this.transformMainPart = transformMainPart;
  }

  @NonNull
  public static FragmentTransformCoordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater rules: the layout is added to root only when it is true
    // and root is given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_transform_coord, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentTransformCoordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for its root view; the
    // explicit type argument avoids a cast here.
    return ViewDataBinding.<FragmentTransformCoordBinding>inflateInternal(inflater, R.layout.fragment_transform_coord, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTransformCoordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not applied from a container
    // and the caller must attach the view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_transform_coord, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentTransformCoordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as calling the four-argument overload with a null root and attachToRoot false.
    return ViewDataBinding.<FragmentTransformCoordBinding>inflateInternal(inflater, R.layout.fragment_transform_coord, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from fragment_transform_coord, using the default
   * component.
   */
  public static FragmentTransformCoordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentTransformCoordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind matches the view against the layout id and returns whichever subclass fits;
    // the cast is needed because it returns ViewDataBinding.
    return (FragmentTransformCoordBinding)bind(component, view, R.layout.fragment_transform_coord);
  }
}
