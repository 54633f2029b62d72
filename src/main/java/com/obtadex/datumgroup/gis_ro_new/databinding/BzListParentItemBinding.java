/*
 * Declares the data-binding contract for a parent row in the buffer-zone list, which has an expand
 * icon, a RelativeLayout container and a title TextView. The row has one bindable variable, the
 * parent table model. Its setter is abstract, so a concrete subclass stores the value and updates
 * the views. The static methods inflate bz_list_parent_item or attach to an existing view through
 * ViewDataBinding, and supply the default binding component when the caller passes none.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.model.rest.TableSimpleModel;

public abstract class BzListParentItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView expandImageView;

  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final TextView titleTv;

  /**
   * Stored by the concrete setParentItem and read back by getParentItem. It may be null until a
   * row is bound.
   */
  @Bindable
  protected TableSimpleModel mParentItem;

  protected BzListParentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView expandImageView, RelativeLayout parentLayout, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expandImageView = expandImageView;
    this.parentLayout = parentLayout;
    this.titleTv = titleTv;
  }

  public abstract void setParentItem(@Nullable TableSimpleModel parentItem);

  @Nullable
  public TableSimpleModel getParentItem() {
    return mParentItem;
  }

  /**
   * This entry point uses DataBindingUtil.getDefaultComponent(). Only the deprecated overload lets
   * a caller pick the component.
   */
  @NonNull
  public static BzListParentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BzListParentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates bz_list_parent_item, attaches it to root only when attachToRoot is
    // true, and returns the binding typed for this layout.
    return ViewDataBinding.<BzListParentItemBinding>inflateInternal(inflater, R.layout.bz_list_parent_item, root, attachToRoot, component);
  }

  @NonNull
  public static BzListParentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BzListParentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This overload has no parent, so it passes null and false and the row comes back unattached.
    return ViewDataBinding.<BzListParentItemBinding>inflateInternal(inflater, R.layout.bz_list_parent_item, null, false, component);
  }

  /**
   * This overload takes the default component and delegates to the two-argument bind below.
   */
  public static BzListParentItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BzListParentItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from bz_list_parent_item, the layout id passed to
    // the base bind.
    return (BzListParentItemBinding)bind(component, view, R.layout.bz_list_parent_item);
  }
}
