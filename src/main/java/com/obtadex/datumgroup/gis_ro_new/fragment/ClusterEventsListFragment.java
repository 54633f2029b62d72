/*
 * Lists the events gathered in one map cluster and opens the one the user picks. newInstance
 * stores the event ids as arguments, and providePresenter turns them into the presenter's input.
 * onResume sets search type 21 and tells the presenter it is ready; onPause restores the default
 * search type. The presenter fills the list through addEvents, reports state through showLoading
 * and showError, and row taps reach openEvent, which forwards the id to the map tools fragment.
 */
package com.obtadex.datumgroup.gis_ro_new.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.activity.MainActivity;
import com.obtadex.datumgroup.gis_ro_new.adapter.MyAdapter;
import com.obtadex.datumgroup.gis_ro_new.fragment.events.EventsFragmentBase;
import com.obtadex.datumgroup.gis_ro_new.presenter.ClusterEventsListPresenter;
import com.obtadex.datumgroup.gis_ro_new.util.ToolBarUtil;
import com.obtadex.datumgroup.gis_ro_new.util.Util;
import com.obtadex.datumgroup.gis_ro_new.view.ClusterEventsListView;

import java.util.ArrayList;
import java.util.List;

public class ClusterEventsListFragment extends EventsFragmentBase implements ClusterEventsListView {
    /**
     * The argument key shared by newInstance and providePresenter; the two must agree or the
     * presenter gets no ids.
     */
    private static final String ARG_EVENT_IDS = "event_ids";

    @InjectPresenter
    ClusterEventsListPresenter presenter;

    @ProvidePresenter
    public ClusterEventsListPresenter providePresenter() {

        Bundle arguments = getArguments();

        if(arguments != null) {
            // Bundle returns null for a missing key, so arguments without this key pass null here.
            // An empty list is used only when there are no arguments at all.
            ArrayList<String> ids = arguments.getStringArrayList(ARG_EVENT_IDS);
            return new ClusterEventsListPresenter(ids);
        } else {
            return new ClusterEventsListPresenter(new ArrayList<>());
        }

    }

    public MyAdapter adapter;

    public static ClusterEventsListFragment newInstance(ArrayList<String> eventIds) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList(ARG_EVENT_IDS, eventIds);
        ClusterEventsListFragment fragment = new ClusterEventsListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
             @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_cluster_events_list, container, false);
        ToolBarUtil.showTitleBar(requireActivity(), R.string.cluster_events_list);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        RecyclerView recyclerView = v.findViewById(R.id.list);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        // The adapter gets the presenter as its second argument, so rows are built from the
        // presenter's data.
        adapter = new MyAdapter<>(R.layout.list_item_cluster_events_list, presenter);
        final DividerItemDecoration itemDecor = new DividerItemDecoration(recyclerView.getContext(), layoutManager.getOrientation());
        recyclerView.addItemDecoration(itemDecor);
        recyclerView.setAdapter(adapter);

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The search type is set before readyToSearch, so the presenter starts with search type 21
        // already in its preferences.
        Util.setSearchType(presenter.preferences, 21);
        presenter.readyToSearch();
    }

    @Override
    public void onPause() {
        // The default search type is restored before super.onPause, so it has reset by the time
        // the next screen resumes.
        Util.setSearchTypeToDefault(presenter.preferences);
        super.onPause();
    }

    @Override
    public void showError(String message) {
        // getView() is null before the view exists or after it is destroyed; the call is then
        // ignored without error.
        final View v = getView();
        if (v != null) {
            TextView errorMessage = v.findViewById(R.id.error_message);
            // A null or empty message hides the label and clears its text, so showError("") works
            // as a way to clear the error.
            int visible = TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE;
            if (visible == View.GONE)
                message = "";
            errorMessage.setVisibility(visible);
            errorMessage.setText(message);
        }
    }

    @Override
    public void showError(int resId) {
        showError(getString(resId));
    }

    @Override
    public void showLoading(boolean show) {
        final View v = getView();
        if (v != null) {
            v.findViewById(R.id.loading_progress).setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void addEvents(List<Pair<Integer, String>> list) {
        // The list is cleared first, so each call replaces the rows instead of appending; an empty
        // input list leaves the screen empty.
        if (adapter.getItemCount() > 0)
            adapter.clear();
        adapter.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void openEvent(Integer id) {
        // A detached fragment has no activity, and the tap is then dropped. The id becomes its
        // decimal string, for example 42 becomes "42".
        MainActivity activity = ((MainActivity) getActivity());
        if(activity != null) {
            activity.mapToolsFragment.showEventInfo(String.valueOf(id));
        }
    }
}
