/*
 * Shows a floating "what's here" panel over the map, with a radius label and details about the
 * place under it. The radius first comes from the fragment arguments, then changes when the RxBus
 * posts a marker-drag event. WhatsHerePresenter drives the view through the WhatsHereView
 * callbacks. These fill in either settlement or inter-settlement details and toggle a loading
 * spinner and the bus-stop and layers buttons. Header buttons either close the panel through
 * MainActivity's mapToolsFragment or ask the presenter to minimize it. The lower buttons replace
 * the panel with a bus stop list or a group tabs fragment.
 */
package com.obtadex.datumgroup.gis_ro_new.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.arellomobile.mvp.MvpAppCompatFragment;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.obtadex.datumgroup.gis_ro_new.MyApp;
import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.activity.MainActivity;
import com.obtadex.datumgroup.gis_ro_new.databinding.FragmentWhatsHereBinding;
import com.obtadex.datumgroup.gis_ro_new.fragment.tematiclayers.whats_here.WHGroupTabsFragment;
import com.obtadex.datumgroup.gis_ro_new.model.WhatsHere;
import com.obtadex.datumgroup.gis_ro_new.presenter.WhatsHerePresenter;
import com.obtadex.datumgroup.gis_ro_new.util.Events;
import com.obtadex.datumgroup.gis_ro_new.util.NavigationUtil;
import com.obtadex.datumgroup.gis_ro_new.util.RxBus;
import com.obtadex.datumgroup.gis_ro_new.util.Util;
import com.obtadex.datumgroup.gis_ro_new.view.WhatsHereView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class WhatsHereFragment extends MvpAppCompatFragment implements WhatsHereView{

    /**
     * Assigned by the Moxy binder using providePresenter. It stays package-private so the binder
     * can write to it.
     */
    @InjectPresenter
    WhatsHerePresenter presenter;

    /**
     * Set by the Dagger members injector at the start of onCreateView and used only for the
     * drag-radius subscription.
     */
    @Inject
    RxBus bus;

    /**
     * Non-null only between onCreateView and onDestroyView, and every view callback below reads
     * it.
     */
    private FragmentWhatsHereBinding binding;
    /**
     * Holds the RxBus subscription so onDestroyView can end it.
     */
    private Disposable disposableEvent;

    /**
     * Does nothing when the fragment has no activity or the map tools fragment is null. Otherwise
     * it closes the panel and removes the WHATS_HERE custom layer. The cast assumes the host is a
     * MainActivity.
     */
    private void close() {
        MainActivity parentActivity = (MainActivity) getActivity();
        if (parentActivity != null && parentActivity.mapToolsFragment != null) {

            parentActivity.mapToolsFragment.closeWhatsHereFragment(true);

            parentActivity.mapToolsFragment.repository.layersManager
                    .removeCustomLayer(MapToolsFragment.FolderType.WHATS_HERE);

        }
    }

    /**
     * Reads the current minimized state from the minimize button and asks the presenter for the
     * opposite, so each click toggles.
     */
    private void minimize() {
        boolean isWindowMinimized = Util.isWindowMinimized(binding.header.minimize);
        presenter.onMinimizeClick(!isWindowMinimized);
    }

    @Override
    public void minimizeWindow(boolean doMinimize) {
        // Only the object bar and content collapse; the header with its minimize button stays
        // visible.
        List<View> viewsToMinimize = new ArrayList<>();
        viewsToMinimize.add(binding.objectBar);
        viewsToMinimize.add(binding.objectContent);
        Util.minimizeWindow(binding.header.minimize, viewsToMinimize, doMinimize);
    }

    private void showLayers(){
        WHGroupTabsFragment whGroupTabsFragment = new WHGroupTabsFragment();
        NavigationUtil.replaceFragment(getParentFragmentManager(), whGroupTabsFragment);
    }

    /**
     * Passes this fragment's own arguments on, so BusStopsFragment gets whatsHereRadius, including
     * any value written by refreshWhatsHereItem.
     */
    private void showStops() {
        BusStopsFragment busStopsFragment = new BusStopsFragment();
        busStopsFragment.setArguments(getArguments());
        NavigationUtil.replaceFragment(getParentFragmentManager(), busStopsFragment);
    }

    /**
     * onCreateView reads the radius back from these arguments. A fragment created without this
     * factory would have null arguments and fail there.
     */
    public static Fragment getFragment(double toSearchRadius) {
        Bundle args = new Bundle();
        args.putDouble("whatsHereRadius", toSearchRadius);
        WhatsHereFragment fragment = new WhatsHereFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Used by the binder's providePresenter to build the presenter.
     */
    @ProvidePresenter
    WhatsHerePresenter providePresenter() {
        return new WhatsHerePresenter();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Injection must come before bus.getEvent() is subscribed below, or bus would still be
        // null.
        MyApp.getNetComponent().inject(this);
        binding = FragmentWhatsHereBinding.inflate(inflater, container, false);

        binding.header.close.setOnClickListener(v -> close());

        binding.header.minimize.setOnClickListener(v -> minimize());
        binding.layersButton.setOnClickListener(v -> showLayers());
        binding.busStopsButton.setOnClickListener(v -> showStops());

        Bundle args = getArguments();
        double whatsHereRadius = args.getDouble("whatsHereRadius");
        binding.header.title.setText(getString(R.string.bus_stops_list));
        binding.header.minimize.setVisibility(View.VISIBLE);
        // intValue truncates the radius: getFragment(250.7) shows "250 м".
        binding.radius.setText(((Double)whatsHereRadius).intValue() + " м");
        // Only DragMarkerWhatHereEvent changes the label; any other event is ignored. The event's
        // radius is shown as it is, without the truncation above.
        disposableEvent = bus.getEvent().subscribe(new Consumer<RxBus.Event>() {
            @Override
            public void accept(final RxBus.Event event) throws Exception {
                if (event instanceof Events.DragMarkerWhatHereEvent) {
                    binding.radius.setText(((Events.DragMarkerWhatHereEvent) event).getRadius() + " м");
                }
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing here stops drag events from reaching the binding once it is cleared on the
        // next line.
        disposableEvent.dispose();
        binding = null;
    }

    @Override
    public void setSettlementInfo(String name, String district, String townshipIdea, String adress, int numberPeople) {
        binding.name.setText(String.format(getString(R.string.whats_here_name), name));
        binding.district.setText(String.format(getString(R.string.whats_here_district), district));
        binding.area.setText(String.format(getString(R.string.whats_here_area), townshipIdea));
        binding.population.setText(String.format(getString(R.string.whats_here_population), numberPeople));
        binding.address.setText(String.format(getString(R.string.whats_here_address), adress));

        binding.name.setVisibility(View.VISIBLE);
        binding.district.setVisibility(View.VISIBLE);
        binding.area.setVisibility(View.VISIBLE);
        binding.population.setVisibility(View.VISIBLE);
        binding.address.setVisibility(View.VISIBLE);

        binding.municCent.setVisibility(View.GONE);
    }

    @Override
    public void setInterSettlementInfo(String name, String district, String municipalCenter) {
        binding.name.setText(String.format(getString(R.string.whats_here_name), name));
        binding.district.setText(String.format(getString(R.string.whats_here_district), district));
        binding.municCent.setText(String.format(getString(R.string.whats_here_munic_cent), municipalCenter));

        binding.name.setVisibility(View.VISIBLE);
        binding.district.setVisibility(View.VISIBLE);
        binding.area.setVisibility(View.GONE);
        binding.population.setVisibility(View.GONE);
        binding.address.setVisibility(View.GONE);

        binding.municCent.setVisibility(View.VISIBLE);
    }

    @Override
    public void setLoadingProgressVisibility(boolean visible) {
        // While loading, the two buttons become INVISIBLE rather than GONE, so they keep their
        // layout space. When loading ends, both become VISIBLE, whatever showBusStopsBtn or
        // refreshWhatsHereItem set earlier.
        binding.loadingProgress.setVisibility(visible ? View.VISIBLE : View.GONE);
        int billBoardVisibility = visible ? View.INVISIBLE : View.VISIBLE;
        binding.busStopsButton.setVisibility(billBoardVisibility);
        binding.layersButton.setVisibility(billBoardVisibility);
    }

    @Override
    public void refreshWhatsHereItem(WhatsHere item) {
        // The bus stop button shows only when the item has a non-null bus stop list with at least
        // one object.
        if (item.getBusStops() != null &&
                !item.getBusStops().getObjects().isEmpty()) {
            binding.busStopsButton.setVisibility(View.VISIBLE);
        } else {
            binding.busStopsButton.setVisibility(View.GONE);
        }
        // This label takes its radius from the map tools fragment's clickOnMapPresenter, not from
        // item.radius, and assumes the host is a MainActivity.
        binding.radius.setText(((Double) ((MainActivity) getActivity()).mapToolsFragment.clickOnMapPresenter
                .getRadius()).intValue() + " м");
        Bundle args = getArguments();
        // Stores item.radius in the arguments, so a later showStops passes this value on to
        // BusStopsFragment.
        args.putDouble("whatsHereRadius", item.radius);

    }

    @Override
    public void showBusStopsBtn(boolean isVisible) {
        binding.busStopsButton.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showTablesBtn(boolean isVisible) {
        binding.layersButton.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void closeView() {
        close();
    }
}
