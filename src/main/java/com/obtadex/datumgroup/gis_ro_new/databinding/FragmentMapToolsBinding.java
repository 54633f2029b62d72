/*
 * Declares the shared shape of the fragment_map_tools binding: final references to the map, menus,
 * zoom buttons and progress bars, plus five presenter slots the layout can bind. The setters are
 * abstract, so each subclass decides what storing a presenter does, while the getters just return
 * the protected fields. Every inflate and bind overload ends in a ViewDataBinding helper given
 * R.layout.fragment_map_tools, and the result is cast to this type, so callers get whichever
 * concrete subclass that helper builds. Not every view exists in every subclass: each one passes
 * null for the views its layout lacks, so check such fields before use.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.map.MyMapView;
import com.obtadex.datumgroup.gis_ro_new.presenter.BufferZoneToolsPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.CustomLayersPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.LocationSearchPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.MeasurementToolsPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.RoadToolsPresenter;

public abstract class FragmentMapToolsBinding extends ViewDataBinding {
  @NonNull
  public final ToggleButton RouteBufferZone;

  @NonNull
  public final LinearLayout bottomMenuContainer;

  @NonNull
  public final LinearLayout bottomMenuDropBox;

  /**
   * Set only by FragmentMapToolsBindingImpl; FragmentMapToolsBindingLandImpl passes null here and
   * for scrollMenuBackground, despite the annotation.
   */
  @NonNull
  public final HorizontalScrollView bottomScrollMenu;

  @NonNull
  public final LinearLayout bubbleContainer;

  @NonNull
  public final ProgressBar bzLocationProgress;

  @NonNull
  public final ProgressBar cadastrProgress;

  @NonNull
  public final LinearLayout leftPart;

  @NonNull
  public final ProgressBar locationProgress;

  /**
   * Filled from slot 1 of the bindings array in both subclasses shown.
   */
  @NonNull
  public final MyMapView map;

  /**
   * Passed as null by FragmentMapToolsBindingImpl and filled only by
   * FragmentMapToolsBindingLandImpl; the same holds for rightSideScrollMenu.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final LinearLayout rightPart;

  @NonNull
  public final ScrollView rightSideScrollMenu;

  @NonNull
  public final ProgressBar routeBufferProgress;

  @NonNull
  public final View scrollMenuBackground;

  @NonNull
  public final ImageButton showList;

  @NonNull
  public final ImageButton zoomIn;

  @NonNull
  public final ImageButton zoomOut;

  @Bindable
  protected CustomLayersPresenter mCustomLayerPresenter;

  @Bindable
  protected RoadToolsPresenter mRoadToolsPresenter;

  @Bindable
  protected MeasurementToolsPresenter mMeasurementToolsPresenter;

  @Bindable
  protected LocationSearchPresenter mLocationSearchPresenter;

  @Bindable
  protected BufferZoneToolsPresenter mBufferZoneToolsPresenter;

  /**
   * _localFieldCount sizes ViewDataBinding's table of observed fields; both subclasses pass 0, so
   * no observable field is watched. Every view arrives by position, so the subclass calls must
   * follow this parameter order exactly.
   */
  protected FragmentMapToolsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToggleButton RouteBufferZone, LinearLayout bottomMenuContainer,
      LinearLayout bottomMenuDropBox, HorizontalScrollView bottomScrollMenu,
      LinearLayout bubbleContainer, ProgressBar bzLocationProgress, ProgressBar cadastrProgress,
      LinearLayout leftPart, ProgressBar locationProgress, MyMapView map,
      RelativeLayout relativeLayout, LinearLayout rightPart, ScrollView rightSideScrollMenu,
      ProgressBar routeBufferProgress, View scrollMenuBackground, ImageButton showList,
      ImageButton zoomIn, ImageButton zoomOut) {
    super(_bindingComponent, _root, _localFieldCount);
    this.RouteBufferZone = RouteBufferZone;
    this.bottomMenuContainer = bottomMenuContainer;
    this.bottomMenuDropBox = bottomMenuDropBox;
    this.bottomScrollMenu = bottomScrollMenu;
    this.bubbleContainer = bubbleContainer;
    this.bzLocationProgress = bzLocationProgress;
    this.cadastrProgress = cadastrProgress;
    this.leftPart = leftPart;
    this.locationProgress = locationProgress;
    this.map = map;
    this.relativeLayout = relativeLayout;
    this.rightPart = rightPart;
    this.rightSideScrollMenu = rightSideScrollMenu;
    this.routeBufferProgress = routeBufferProgress;
    this.scrollMenuBackground = scrollMenuBackground;
    this.showList = showList;
    this.zoomIn = zoomIn;
    this.zoomOut = zoomOut;
  }

  /**
   * Each subclass supplies the body. In both shown, it only stores the field, so setting a
   * presenter updates no view by itself.
   */
  public abstract void setCustomLayerPresenter(@Nullable CustomLayersPresenter customLayerPresenter);

  @Nullable
  public CustomLayersPresenter getCustomLayerPresenter() {
    return mCustomLayerPresenter;
  }

  public abstract void setRoadToolsPresenter(@Nullable RoadToolsPresenter roadToolsPresenter);

  @Nullable
  public RoadToolsPresenter getRoadToolsPresenter() {
    return mRoadToolsPresenter;
  }

  public abstract void setMeasurementToolsPresenter(
      @Nullable MeasurementToolsPresenter measurementToolsPresenter);

  @Nullable
  public MeasurementToolsPresenter getMeasurementToolsPresenter() {
    return mMeasurementToolsPresenter;
  }

  public abstract void setLocationSearchPresenter(
      @Nullable LocationSearchPresenter locationSearchPresenter);

  @Nullable
  public LocationSearchPresenter getLocationSearchPresenter() {
    return mLocationSearchPresenter;
  }

  public abstract void setBufferZoneToolsPresenter(
      @Nullable BufferZoneToolsPresenter bufferZoneToolsPresenter);

  @Nullable
  public BufferZoneToolsPresenter getBufferZoneToolsPresenter() {
    return mBufferZoneToolsPresenter;
  }

  @NonNull
  public static FragmentMapToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the process-wide default component from
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMapToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, applies attachToRoot and returns the binding for it;
    // the type argument fixes the result type.
    return ViewDataBinding.<FragmentMapToolsBinding>inflateInternal(inflater, R.layout.fragment_map_tools, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMapToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMapToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: with no parent, the root gets no layout params from a container.
    return ViewDataBinding.<FragmentMapToolsBinding>inflateInternal(inflater, R.layout.fragment_map_tools, null, false, component);
  }

  @NonNull
  public static FragmentMapToolsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMapToolsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from fragment_map_tools. The layout id tells the helper which
    // binding to create, and the cast assumes that binding is this type.
    return (FragmentMapToolsBinding)bind(component, view, R.layout.fragment_map_tools);
  }
}
