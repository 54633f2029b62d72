/*
 * Hosts the news screen, which has a spinner and a ViewPager of two NewsListFragment pages
 * (argument data false, then true) kept in step. Each page switch tells the presenter whether the
 * page now shown is the data variant. Dependencies come from MyApp's component, and the presenter
 * drives the screen through the NewsView callbacks. showOnMap hands the current page flag and the
 * last search to the map's layer tools. While the fragment is resumed, search type 19 is written
 * to preferences and the presenter is told it may search. Pausing restores the default.
 */
package com.obtadex.datumgroup.gis_ro_new.fragment.news;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.obtadex.datumgroup.gis_ro_new.MyApp;
import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.activity.MainActivity;
import com.obtadex.datumgroup.gis_ro_new.adapter.ViewPagerAdapter;
import com.obtadex.datumgroup.gis_ro_new.databinding.FragmentNewsBinding;
import com.obtadex.datumgroup.gis_ro_new.fragment.MapToolsFragment;
import com.obtadex.datumgroup.gis_ro_new.presenter.NewsPresenter;
import com.obtadex.datumgroup.gis_ro_new.repository.GisRoDataRepository;
import com.obtadex.datumgroup.gis_ro_new.util.NavigationUtil;
import com.obtadex.datumgroup.gis_ro_new.util.ToolBarUtil;
import com.obtadex.datumgroup.gis_ro_new.util.Util;
import com.obtadex.datumgroup.gis_ro_new.view.NewsView;

import javax.inject.Inject;

public class NewsFragment extends NewsFragmentBase implements NewsView {

    @InjectPresenter
    NewsPresenter presenter;

    @Inject
    GisRoDataRepository repository;

    @Inject
    SharedPreferences preferences;

    private FragmentNewsBinding binding;


    private ViewPagerAdapter viewPagerAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Injection must happen before anything reads repository or preferences. onResume injects
        // again, which reassigns both fields.
        MyApp.getNetComponent().inject(this);
        binding = FragmentNewsBinding.inflate(inflater, container, false);

        ToolBarUtil.showTitleBar(requireActivity(), R.string.news);
        ToolBarUtil.setOnCloseClickListener(requireActivity(), this::close);
        binding.showOnMap.setOnClickListener(view -> showOnMap());

        ArrayAdapter filterSpinnerAdapter =
                new ArrayAdapter(getContext(), R.layout.spinner_item_general, R.id.text1,
                        getResources().getStringArray(R.array.news_filter));

        filterSpinnerAdapter.setDropDownViewResource(R.layout.spinner_item);

        binding.filterSpinner.setAdapter(filterSpinnerAdapter);

        // The callback reads viewPagerAdapter, which is only assigned further down. It therefore
        // relies on the spinner delivering its selection after onCreateView has returned.
        binding.filterSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                binding.viewpager.setCurrentItem(i);
                // The page fragment's "data" argument, set in NewsListFragment.getFragment, tells
                // the presenter which of the two lists is showing.
                presenter.checkCountNews(viewPagerAdapter.getItem(i).getArguments().getBoolean("data"));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // The order of addFragment calls fixes what each position means. Page 0 is the data=false
        // list and page 1 is the data=true list. These indexes match the spinner entries and the
        // getCurrentItem() != 0 test in showOnMap.
        viewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager());
        viewPagerAdapter.addFragment(NewsListFragment.getFragment(false), "");
        viewPagerAdapter.addFragment(NewsListFragment.getFragment(true), "");
        binding.viewpager.setAdapter(viewPagerAdapter);

        // The starting page comes from a resource integer. Selecting it moves the pager through
        // the spinner listener above.
        binding.filterSpinner.setSelection(getResources().getInteger(R.integer.NEWS_ITEM_POSITION));

        binding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Swiping the pager moves the spinner. The spinner listener then sets the same
                // page again and re-runs checkCountNews for it.
                binding.filterSpinner.setSelection(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        binding.newsOpenFilter.setOnClickListener(view -> {
            presenter.openFilter();
        });


        return binding.getRoot();
    }

    private void close() {
        Bundle bundle = getArguments();
        // When the screen was opened with news_from_marker true, only the top entry is popped.
        // Otherwise popBackStack with a null name and POP_BACK_STACK_INCLUSIVE clears the parent
        // manager's entire back stack.
        if (bundle != null && bundle.getBoolean("news_from_marker", false)) {
            getParentFragmentManager().popBackStack();
        } else {
            getParentFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    /**
     * The steps run in a set order. The news folder is cleared and marked loading at 0, then added
     * to the legend, and the legend navigation is synced. Only after that does loadNews start,
     * with the current page flag and the presenter's last search. The activity is cast to
     * MainActivity, so this fragment must be hosted there.
     */
    private void showOnMap() {
        MainActivity activity = (MainActivity) getActivity();
        repository.layersManager.newsOnMap = true;
        activity.mapToolsFragment.customLayersPresenter
                .getViewState().clearFolder(MapToolsFragment.FolderType.NEWS);
        activity.mapToolsFragment.customLayersPresenter
                .getViewState().loading(MapToolsFragment.FolderType.NEWS, 0);
        repository.layersManager.addToLegend(MapToolsFragment.FolderType.NEWS);
        activity.syncLegendNavigation();
        activity.mapToolsFragment.customLayersPresenter
                .loadNews(binding.viewpager.getCurrentItem() != 0, presenter.getLastSearch());
        // The fragment removes itself in a transaction that is added to the back stack, so going
        // back brings the list screen back.
        getParentFragmentManager().beginTransaction().remove(this).addToBackStack(null).commit();
    }

    @Override
    public void setVisibleShowOnMapButton(int size) {
        // A size of zero or less hides the button.
        if (size > 0) {
            binding.showOnMap.setVisibility(View.VISIBLE);
        } else {
            binding.showOnMap.setVisibility(View.GONE);
        }
    }

    @Override
    public void showError(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void openFilter() {
        NewsFilterFragment fragment = NewsFilterFragment.newInstance();
        // The filter screen replaces content through the activity's fragment manager, not through
        // this fragment's parent or child manager.
        NavigationUtil.replaceFragment(getActivity().getSupportFragmentManager(), fragment);
    }

    @Override
    public void onResume() {
        super.onResume();
        MyApp.getNetComponent().inject(this);
        // Search type 19 is set only while this screen is resumed. onPause writes the default
        // back.
        Util.setSearchType(preferences, 19);
        presenter.readyToSearch();
    }

    @Override
    public void onPause() {
        super.onPause();
        Util.setSearchTypeToDefault(preferences);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is nulled here, so no callback that arrives after the view is gone may use
        // it.
        binding = null;
    }

    @Override
    public void onDestroy() {
        removeListeners();
        super.onDestroy();
    }

    private void removeListeners() {
        // The getView check guards the binding access that follows, because onDestroyView clears
        // binding once the view is gone.
        View view = getView();
        if (view != null) {
            binding.filterSpinner.setOnItemSelectedListener(null);
            binding.viewpager.clearOnPageChangeListeners();
            view.findViewById(R.id.close).setOnClickListener(null);
        }
    }
}
