/*
 * Builds the events screen: two EventsListFragment pages in a ViewPager, a spinner that chooses
 * the page, and two buttons that forward to EventsPresenter. The spinner items and the page titles
 * come from the same string array, so a spinner position is also a page index. When the presenter
 * calls showEventsOnMap or showPlacesOnMap, the fragment removes itself through a back-stack
 * transaction. Listeners set in initUi are cleared in onDestroyView.
 */
package com.obtadex.datumgroup.gis_ro_new.fragment.events;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.adapter.ViewPagerAdapter;
import com.obtadex.datumgroup.gis_ro_new.model.rest.events.Event;
import com.obtadex.datumgroup.gis_ro_new.presenter.EventsPresenter;
import com.obtadex.datumgroup.gis_ro_new.util.ToolBarUtil;
import com.obtadex.datumgroup.gis_ro_new.view.EventsView;

import org.osmdroid.views.overlay.Marker;

public final class EventsFragment extends EventsFragmentBase implements EventsView {

    @InjectPresenter
    EventsPresenter presenter;

    private ViewPager viewPager;
    private Spinner filterSpinner;
    private ImageView btnShowPlaces;
    private ImageView btnShowEvents;

    @ProvidePresenter
    EventsPresenter providePresenter() {
        // Passes false to the presenter constructor, while the list pages take their own flag from
        // their fragment arguments.
        return new EventsPresenter(false);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_events, container, false);
        initUi(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the references the views hold to listeners that capture this fragment and its
        // presenter.
        removeListeners();
    }

    private void initUi(View view) {
        ToolBarUtil.showTitleBar(requireActivity(), R.string.poster);
        btnShowEvents = view.findViewById(R.id.button_show_events);
        btnShowEvents.setOnClickListener(v -> showEventsClick());
        btnShowPlaces = view.findViewById(R.id.button_show_places);
        btnShowPlaces.setOnClickListener(v -> presenter.onShowPlacesOnMap());
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
        viewPager = view.findViewById(R.id.viewpager);
        viewPager.setAdapter(adapter);
        // The array needs at least two entries. Index 0 titles the page built with false, index 1
        // titles the page built with true, and the same array fills the spinner.
        String[] stringArray = getResources().getStringArray(R.array.news_filter);
        adapter.addFragment(EventsListFragment.newInstance(false), stringArray[0]);
        adapter.addFragment(EventsListFragment.newInstance(true), stringArray[1]);
        filterSpinner = view.findViewById(R.id.filter_spinner);
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(getContext(),
                                                                 R.layout.spinner_item_general,
                                                                 R.id.text1,
                                                                 stringArray);
        spinnerAdapter.setDropDownViewResource(R.layout.spinner_item);
        filterSpinner.setAdapter(spinnerAdapter);
        filterSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A spinner position maps straight to a page index, so item 1 shows the second
                // page.
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Starts on index 1, so the page built with isActual true is the one the listener shows
        // first.
        filterSpinner.setSelection(1);
    }

    public static EventsFragment newInstance() {
        return new EventsFragment();
    }

    @Override
    public void showEventsOnMap(boolean isActual) {
        hideFragment();
    }

    @Override
    public void showPlacesOnMap() {
        hideFragment();
    }

    private void hideFragment() {
        // Adding the removal to the back stack lets Back undo it and bring this screen back.
        getParentFragmentManager().beginTransaction().remove(this).addToBackStack(null).commit();
    }

    @Override
    public void showPlaceInfo(Marker marker) {
    }

    @Override
    public void setPlaceInfoWindow(Marker marker) {
    }

    @Override
    public void showEventDetails(String title) {
    }

    @Override
    public void showSingleEventOnMap(Event event) {
    }

    private void showEventsClick() {
        int currentItemPos = viewPager.getCurrentItem();
        ViewPagerAdapter adapter = (ViewPagerAdapter) viewPager.getAdapter();
        String[] stringArray = getResources().getStringArray(R.array.news_filter);
        // isActual is true only when the current page's title equals the second array entry. For
        // example, page 1 carries stringArray[1] and gives true, while page 0 gives false.
        boolean isActual = adapter.mFragmentTitles.get(currentItemPos).equals(stringArray[1]);
        presenter.onShowEventsOnMap(isActual);
    }

    private void removeListeners() {
        btnShowPlaces.setOnClickListener(null);
        btnShowEvents.setOnClickListener(null);
        filterSpinner.setOnItemSelectedListener(null);
    }
}
