/*
 * Holds typed references to the views of the activity_main layout: toolbar parts, a search field
 * with two search-type radio buttons, layer and legend buttons, four FrameLayout containers, two
 * progress bars and a nested start view. inflate builds the tree and passes it to bind, which
 * resolves each view by ID in a fixed order and calls the private constructor only once all are
 * found, so every field of a returned instance is non-null. The root ConstraintLayout is stored
 * twice, as rootView and as mainActivityRoot.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.widget.EllipsizingTextView;

/**
 * Instances come only from bind, since the constructor is private; all fields are final and set
 * once there.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout containerCartogramLegend;

  @NonNull
  public final FrameLayout containerTransformCoord;

  @NonNull
  public final FrameLayout containerWhatsHere;

  @NonNull
  public final ProgressBar handleProgress;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final ConstraintLayout mainActivityRoot;

  @NonNull
  public final Toolbar mainToolBar;

  @NonNull
  public final FrameLayout mainToolBarRightSideContainer;

  @NonNull
  public final RadioButton objectsSearchType;

  @NonNull
  public final SearchView search;

  @NonNull
  public final RadioGroup searchTypes;

  @NonNull
  public final ImageView showLayers;

  @NonNull
  public final ImageView showLegend;

  /**
   * A nested binding rather than a View: its children are reached through it, and its root is the
   * view found under R.id.startView.
   */
  @NonNull
  public final StartViewBinding startView;

  @NonNull
  public final ImageView toolbarClose;

  @NonNull
  public final ImageView toolbarGoBack;

  @NonNull
  public final LinearLayout toolbarLayout;

  @NonNull
  public final EllipsizingTextView toolbarTitle;

  @NonNull
  public final ConstraintLayout toolbarTitleContainer;

  @NonNull
  public final RadioButton yandexSearchType;

  /**
   * Does no checks of its own; it relies on bind to pass only views that were found.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout container,
      @NonNull FrameLayout containerCartogramLegend,
      @NonNull FrameLayout containerTransformCoord, @NonNull FrameLayout containerWhatsHere,
      @NonNull ProgressBar handleProgress, @NonNull ProgressBar loadingProgress,
      @NonNull ConstraintLayout mainActivityRoot, @NonNull Toolbar mainToolBar,
      @NonNull FrameLayout mainToolBarRightSideContainer,
      @NonNull RadioButton objectsSearchType, @NonNull SearchView search,
      @NonNull RadioGroup searchTypes, @NonNull ImageView showLayers, @NonNull ImageView showLegend,
      @NonNull StartViewBinding startView, @NonNull ImageView toolbarClose,
      @NonNull ImageView toolbarGoBack, @NonNull LinearLayout toolbarLayout,
      @NonNull EllipsizingTextView toolbarTitle, @NonNull ConstraintLayout toolbarTitleContainer,
      @NonNull RadioButton yandexSearchType) {
    this.rootView = rootView;
    this.container = container;
    this.containerCartogramLegend = containerCartogramLegend;
    this.containerTransformCoord = containerTransformCoord;
    this.containerWhatsHere = containerWhatsHere;
    this.handleProgress = handleProgress;
    this.loadingProgress = loadingProgress;
    this.mainActivityRoot = mainActivityRoot;
    this.mainToolBar = mainToolBar;
    this.mainToolBarRightSideContainer = mainToolBarRightSideContainer;
    this.objectsSearchType = objectsSearchType;
    this.search = search;
    this.searchTypes = searchTypes;
    this.showLayers = showLayers;
    this.showLegend = showLegend;
    this.startView = startView;
    this.toolbarClose = toolbarClose;
    this.toolbarGoBack = toolbarGoBack;
    this.toolbarLayout = toolbarLayout;
    this.toolbarTitle = toolbarTitle;
    this.toolbarTitleContainer = toolbarTitleContainer;
    this.yandexSearchType = yandexSearchType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes have no parent to build layout params from, and
   * the view is not attached anywhere.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the ConstraintLayout itself; if true were passed,
    // it would return parent and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // Attaching here, after inflation, still adds the view to parent while keeping root pointing
      // at the layout's own root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each lookup first stores its ID in id, so a break leaves id holding the ID that failed, and
    // the code after the block runs only on failure. Example: with container and the cartogram
    // legend container present but container_transform_coord absent, the third check breaks with
    // id set to R.id.container_transform_coord and no later lookup runs.
    missingId: {
      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.container_cartogram_legend;
      FrameLayout containerCartogramLegend = rootView.findViewById(id);
      if (containerCartogramLegend == null) {
        break missingId;
      }

      id = R.id.container_transform_coord;
      FrameLayout containerTransformCoord = rootView.findViewById(id);
      if (containerTransformCoord == null) {
        break missingId;
      }

      id = R.id.container_whats_here;
      FrameLayout containerWhatsHere = rootView.findViewById(id);
      if (containerWhatsHere == null) {
        break missingId;
      }

      id = R.id.handle_progress;
      ProgressBar handleProgress = rootView.findViewById(id);
      if (handleProgress == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = rootView.findViewById(id);
      if (loadingProgress == null) {
        break missingId;
      }

      // The root itself is this view, so no lookup is needed and it can never be the reported ID;
      // the cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout mainActivityRoot = (ConstraintLayout) rootView;

      id = R.id.mainToolBar;
      Toolbar mainToolBar = rootView.findViewById(id);
      if (mainToolBar == null) {
        break missingId;
      }

      id = R.id.mainToolBarRightSideContainer;
      FrameLayout mainToolBarRightSideContainer = rootView.findViewById(id);
      if (mainToolBarRightSideContainer == null) {
        break missingId;
      }

      id = R.id.objectsSearchType;
      RadioButton objectsSearchType = rootView.findViewById(id);
      if (objectsSearchType == null) {
        break missingId;
      }

      id = R.id.search;
      SearchView search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      id = R.id.searchTypes;
      RadioGroup searchTypes = rootView.findViewById(id);
      if (searchTypes == null) {
        break missingId;
      }

      id = R.id.show_layers;
      ImageView showLayers = rootView.findViewById(id);
      if (showLayers == null) {
        break missingId;
      }

      id = R.id.show_legend;
      ImageView showLegend = rootView.findViewById(id);
      if (showLegend == null) {
        break missingId;
      }

      id = R.id.startView;
      // Found as a plain View because only the nested layout's root is needed here; its children
      // are resolved on the next step.
      View startView = rootView.findViewById(id);
      if (startView == null) {
        break missingId;
      }
      // Any exception StartViewBinding.bind throws propagates from here, before the toolbar views
      // below are looked up.
      StartViewBinding binding_startView = StartViewBinding.bind(startView);

      id = R.id.toolbarClose;
      ImageView toolbarClose = rootView.findViewById(id);
      if (toolbarClose == null) {
        break missingId;
      }

      id = R.id.toolbarGoBack;
      ImageView toolbarGoBack = rootView.findViewById(id);
      if (toolbarGoBack == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      LinearLayout toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      // The generic findViewById casts on assignment, so a view of another type under this ID
      // throws ClassCastException instead of taking the missing-ID path.
      EllipsizingTextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.toolbarTitleContainer;
      ConstraintLayout toolbarTitleContainer = rootView.findViewById(id);
      if (toolbarTitleContainer == null) {
        break missingId;
      }

      id = R.id.yandexSearchType;
      RadioButton yandexSearchType = rootView.findViewById(id);
      if (yandexSearchType == null) {
        break missingId;
      }

      // The same root object is also passed as mainActivityRoot, so getRoot and mainActivityRoot
      // return one view.
      return new ActivityMainBinding((ConstraintLayout) rootView, container,
          containerCartogramLegend, containerTransformCoord, containerWhatsHere, handleProgress,
          loadingProgress, mainActivityRoot, mainToolBar, mainToolBarRightSideContainer,
          objectsSearchType, search, searchTypes, showLayers, showLegend, binding_startView,
          toolbarClose, toolbarGoBack, toolbarLayout, toolbarTitle, toolbarTitleContainer,
          yandexSearchType);
    }
    // getResourceName yields a name of the form package:type/entry, so a missing search view gives
    // a message ending in :id/search.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces when the binding is created rather than later at the first use of a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
