/*
 * Declares the typed view handles and bindable variables for the editable legend row, and the
 * static entry points that inflate or attach the list_item_cartogram_legend_edit layout.
 * Subclasses supply setItem and setPresenter, and the getters only read the protected fields those
 * setters fill. The inflate and bind overloads without a component argument pass DataBindingUtil's
 * default component to the overloads that take one, which hand off to ViewDataBinding.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.model.CartogramRangeItem;
import com.obtadex.datumgroup.gis_ro_new.presenter.CartogramRangePresenter;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Holds two buttons, three text inputs and a card, all final and assigned once in the constructor;
 * the two variable fields stay null until a setter runs.
 */
public abstract class ListItemCartogramLegendEditBinding extends ViewDataBinding {
  @NonNull
  public final Button colorPicker;

  @NonNull
  public final TextInputEditText description;

  @NonNull
  public final TextInputEditText end;

  @NonNull
  public final Button remove;

  @NonNull
  public final TextInputEditText start;

  @NonNull
  public final CardView toolbarWrapper;

  @Bindable
  protected CartogramRangePresenter mPresenter;

  @Bindable
  protected CartogramRangeItem mItem;

  /**
   * Stores the view references in parameter order; because the two buttons share a type, as do the
   * three inputs, swapping arguments would silently point handles at the wrong views.
   */
  protected ListItemCartogramLegendEditBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button colorPicker, TextInputEditText description,
      TextInputEditText end, Button remove, TextInputEditText start, CardView toolbarWrapper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.colorPicker = colorPicker;
    this.description = description;
    this.end = end;
    this.remove = remove;
    this.start = start;
    this.toolbarWrapper = toolbarWrapper;
  }

  public abstract void setPresenter(@Nullable CartogramRangePresenter presenter);

  @Nullable
  public CartogramRangePresenter getPresenter() {
    return mPresenter;
  }

  public abstract void setItem(@Nullable CartogramRangeItem item);

  @Nullable
  public CartogramRangeItem getItem() {
    return mItem;
  }

  @NonNull
  public static ListItemCartogramLegendEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the inflated root is added to parent right away; with false, parent
    // only supplies layout parameters.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemCartogramLegendEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ListItemCartogramLegendEditBinding>inflateInternal(inflater, R.layout.list_item_cartogram_legend_edit, parent, attachToParent, component);
  }

  @NonNull
  public static ListItemCartogramLegendEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemCartogramLegendEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets no container layout parameters until it is added
    // somewhere.
    return ViewDataBinding.<ListItemCartogramLegendEditBinding>inflateInternal(inflater, R.layout.list_item_cartogram_legend_edit, null, false, component);
  }

  public static ListItemCartogramLegendEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemCartogramLegendEditBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for this layout on a view that is already inflated.
    return (ListItemCartogramLegendEditBinding)bind(component, view, R.layout.list_item_cartogram_legend_edit);
  }
}
