/*
 * Full-screen tutorial that pages through the drawables in myImageList with a ViewPager and shows
 * a "current of total" counter. onCreateView locks the activity to portrait, builds one ImageModel
 * per drawable and wires the pager. The close button pops the back stack and refreshes
 * MainActivity. While the fragment is resumed, the search and title bars are hidden and the drawer
 * state is set to false. onPause sets the drawer state back to true and releases the orientation
 * lock, and onDestroyView repeats the MainActivity refresh and resets the search bar.
 */
package com.obtadex.datumgroup.gis_ro_new.fragment;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.activity.MainActivity;
import com.obtadex.datumgroup.gis_ro_new.adapter.SlidingImageAdapter;
import com.obtadex.datumgroup.gis_ro_new.model.ImageModel;
import com.obtadex.datumgroup.gis_ro_new.util.ToolBarUtil;
import com.obtadex.datumgroup.gis_ro_new.util.UiUtil;

import java.util.ArrayList;

public class TutorialFragment extends Fragment {

  private ArrayList<ImageModel> imageModelArrayList;
  /**
   * Page total shown by the indicator; it is set from the list size in onCreateView, which is 10
   * for the current array.
   */
  private int NUM_PAGES = 0;
  private ViewPager mPager;
  private TextView slideIndicator;

  /**
   * Slides follow this array order; adding an entry adds a page and raises the total shown.
   */
  private int[] myImageList = new int[]{R.drawable.img_tutorial_01, R.drawable.img_tutorial_02,
      R.drawable.img_tutorial_03, R.drawable.img_tutorial_04,
      R.drawable.img_tutorial_05, R.drawable.img_tutorial_06,
      R.drawable.img_tutorial_07, R.drawable.img_tutorial_08, R.drawable.img_tutorial_09,
      R.drawable.img_tutorial_10};

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.tutorial_fragment, container, false);

    // Locked to portrait here and again in onResume; onPause hands orientation back with
    // UNSPECIFIED.
    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

    mPager = (ViewPager) rootView.findViewById(R.id.pager);
    slideIndicator = (TextView) rootView.findViewById(R.id.slide_indicator);

    Button button = rootView.findViewById(R.id.close);
    // Pops the back stack first and then refreshes the drawer, map tools and map; onDestroyView
    // calls miniClose again when the view is torn down.
    button.setOnClickListener(view -> {
      getParentFragmentManager().popBackStack();
      miniClose();
    });
    imageModelArrayList = new ArrayList<>();
    // Replaces the empty list made on the line above. NUM_PAGES must be set before init, which
    // shows "1 of NUM_PAGES" right away.
    imageModelArrayList = populateList();
    NUM_PAGES = imageModelArrayList.size();
    init();
    return rootView;
  }

  private void miniClose() {
    MainActivity mainActivity = (MainActivity) getActivity();
    if (mainActivity != null) {
      mainActivity.updateNavigationDrawer();
      // Besides the refresh, this also calls setDrawersState(true) on MainActivity directly.
      mainActivity.setDrawersState(true);
      mainActivity.mapToolsFragment.updateTools();
      mainActivity.mapToolsFragment.mapView.invalidate();
    }
  }

  public void onResume() {
    super.onResume();
    FragmentActivity activity = getActivity();
    if (activity != null) {
      ToolBarUtil.hideSearchBar(activity);
      ToolBarUtil.hideTitleBar(activity);
      UiUtil.setDrawersState(activity, false);
      activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
  }

  public void onPause() {
    super.onPause();
    Activity activity = requireActivity();
    UiUtil.setDrawersState(activity, true);
    // UNSPECIFIED lets the system choose the orientation again once the tutorial is no longer
    // resumed.
    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
  }

  @Override
  public void onDestroyView() {
    miniClose();
    ToolBarUtil.resetSearchBar(requireActivity());
    super.onDestroyView();
  }

  private ArrayList<ImageModel> populateList() {

    ArrayList<ImageModel> list = new ArrayList<>();

    for (int i = 0; i < myImageList.length; i++) {
      ImageModel imageModel = new ImageModel();
      imageModel.setImage_drawable(myImageList[i]);
      list.add(imageModel);
    }

    return list;
  }

  private void updateIndicator(int currentPosition) {
    // The counter is 1-based; for example, the third page formats item_in_total_count with 3 and
    // 10.
    slideIndicator.setText(getString(R.string.item_in_total_count, currentPosition, NUM_PAGES));
  }

  private void init() {
    // The adapter gets this fragment and the list built by populateList; the indicator starts at 1
    // to match the first page.
    mPager.setAdapter(new SlidingImageAdapter(this, imageModelArrayList));
    updateIndicator(1);

    mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override
      public void onPageSelected(int position) {
        // ViewPager positions start at 0, so 1 is added; page 0 shows 1.
        updateIndicator(position + 1);
      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });

  }
}
