/*
 * Holds the views and variables for the news filter screen layout. It keeps final references to
 * the layout's checkboxes, date rows, action texts, group list, progress bar and error view. It
 * also holds two bindable variables, a presenter and a filter, which a concrete subclass stores
 * and renders. The static inflate methods build the holder from R.layout.fragment_news_filter
 * through ViewDataBinding.inflateInternal, while bind wraps a view that was already inflated from
 * that layout. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one, so both paths
 * end in the same library call.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.model.NewsFilter;
import com.obtadex.datumgroup.gis_ro_new.presenter.NewsFilterPresenter;

public abstract class FragmentNewsFilterBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBoxAbc;

  @NonNull
  public final CheckBox checkBoxNewFirst;

  @NonNull
  public final TextView error;

  @NonNull
  public final LinearLayout layoutFilterFrom;

  @NonNull
  public final LinearLayout layoutFilterTo;

  @NonNull
  public final RecyclerView listGroups;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView textDateFrom;

  @NonNull
  public final TextView textDateTo;

  @NonNull
  public final TextView textFilterApply;

  @NonNull
  public final TextView textFilterClear;

  @NonNull
  public final TextView textSearchByDate;

  @NonNull
  public final TextView textSort;

  @NonNull
  public final TextView textTableGroup;

  @NonNull
  public final CardView toolbarWrapper;

  /**
   * Written only by the subclass's setPresenter, so getPresenter returns null until a presenter
   * has been set.
   */
  @Bindable
  protected NewsFilterPresenter mPresenter;

  /**
   * Same contract as mPresenter: this stays null until setFilter is called on the concrete
   * subclass.
   */
  @Bindable
  protected NewsFilter mFilter;

  /**
   * _localFieldCount is passed to ViewDataBinding as the number of observed local fields; each
   * view argument is stored once in a final field and never reassigned.
   */
  protected FragmentNewsFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBoxAbc, CheckBox checkBoxNewFirst, TextView error,
      LinearLayout layoutFilterFrom, LinearLayout layoutFilterTo, RecyclerView listGroups,
      ProgressBar progress, TextView textDateFrom, TextView textDateTo, TextView textFilterApply,
      TextView textFilterClear, TextView textSearchByDate, TextView textSort,
      TextView textTableGroup, CardView toolbarWrapper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBoxAbc = checkBoxAbc;
    this.checkBoxNewFirst = checkBoxNewFirst;
    this.error = error;
    this.layoutFilterFrom = layoutFilterFrom;
    this.layoutFilterTo = layoutFilterTo;
    this.listGroups = listGroups;
    this.progress = progress;
    this.textDateFrom = textDateFrom;
    this.textDateTo = textDateTo;
    this.textFilterApply = textFilterApply;
    this.textFilterClear = textFilterClear;
    this.textSearchByDate = textSearchByDate;
    this.textSort = textSort;
    this.textTableGroup = textTableGroup;
    this.toolbarWrapper = toolbarWrapper;
  }

  /**
   * The implementation stores the presenter and schedules a rebind; null is accepted, and the
   * click handlers then do nothing.
   */
  public abstract void setPresenter(@Nullable NewsFilterPresenter presenter);

  @Nullable
  public NewsFilterPresenter getPresenter() {
    return mPresenter;
  }

  public abstract void setFilter(@Nullable NewsFilter filter);

  @Nullable
  public NewsFilter getFilter() {
    return mFilter;
  }

  @NonNull
  public static FragmentNewsFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root; root may be null, in which case
    // nothing is attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewsFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNewsFilterBinding>inflateInternal(inflater, R.layout.fragment_news_filter, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewsFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewsFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is detached and the caller must add
    // getRoot() to a hierarchy itself.
    return ViewDataBinding.<FragmentNewsFilterBinding>inflateInternal(inflater, R.layout.fragment_news_filter, null, false, component);
  }

  @NonNull
  public static FragmentNewsFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewsFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to create for view; the cast assumes view was
    // inflated from R.layout.fragment_news_filter.
    return (FragmentNewsFilterBinding)bind(component, view, R.layout.fragment_news_filter);
  }
}
