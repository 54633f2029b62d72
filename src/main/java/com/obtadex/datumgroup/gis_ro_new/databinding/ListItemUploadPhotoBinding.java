/*
 * Typed view holder for the list_item_upload_photo row. It holds the three ImageView references
 * and the bindable presenter and item that the row displays. Every inflate and bind overload ends
 * in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id, which return the
 * concrete subclass. The setters are abstract so that subclass can mark its state dirty and
 * schedule a rebind. The getters only return the stored fields.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.model.UploadPhoto;
import com.obtadex.datumgroup.gis_ro_new.presenter.UserLayerPresenter;

public abstract class ListItemUploadPhotoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView circle;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView remove;

  @Bindable
  protected UserLayerPresenter mPresenter;

  @Bindable
  protected UploadPhoto mItem;

  protected ListItemUploadPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView circle, ImageView image, ImageView remove) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circle = circle;
    this.image = image;
    this.remove = remove;
  }

  /**
   * Implementations store the value in mPresenter and schedule a rebind, so getPresenter returns
   * whatever was last passed here.
   */
  public abstract void setPresenter(@Nullable UserLayerPresenter presenter);

  @Nullable
  public UserLayerPresenter getPresenter() {
    return mPresenter;
  }

  public abstract void setItem(@Nullable UploadPhoto item);

  @Nullable
  public UploadPhoto getItem() {
    return mItem;
  }

  @NonNull
  public static ListItemUploadPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, so this gives the same result as calling the
    // four-argument overload with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemUploadPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemUploadPhotoBinding>inflateInternal(inflater, R.layout.list_item_upload_photo, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemUploadPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemUploadPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the row is created detached, and the caller must
    // add it to a container.
    return ViewDataBinding.<ListItemUploadPhotoBinding>inflateInternal(inflater, R.layout.list_item_upload_photo, null, false, component);
  }

  public static ListItemUploadPhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemUploadPhotoBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view that is already inflated. The cast assumes the view came from
    // list_item_upload_photo.
    return (ListItemUploadPhotoBinding)bind(component, view, R.layout.list_item_upload_photo);
  }
}
