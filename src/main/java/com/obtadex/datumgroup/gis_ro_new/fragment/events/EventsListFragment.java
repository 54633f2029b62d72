/*
 * Shows one paged list of events for EventsListPresenter and renders what the presenter reports.
 * The isActual flag travels from newInstance through the fragment arguments into providePresenter.
 * The endless scroll listener's onLoadMore requests loadEvents with the current item count as
 * offset. Each batch arrives in addEventsList, which stops further loading once a batch comes back
 * short. A second scroll listener reports the middle visible position to the presenter, and the
 * remaining callbacks update counters, loading state, errors and navigation.
 */
package com.obtadex.datumgroup.gis_ro_new.fragment.events;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.fragment.news.ColorfulPostAdapter;
import com.obtadex.datumgroup.gis_ro_new.listener.EndlessRecyclerOnScrollListener;
import com.obtadex.datumgroup.gis_ro_new.model.rest.events.Event;
import com.obtadex.datumgroup.gis_ro_new.presenter.EventsListPresenter;
import com.obtadex.datumgroup.gis_ro_new.util.NavigationUtil;
import com.obtadex.datumgroup.gis_ro_new.view.EventsListView;
import com.obtadex.datumgroup.gis_ro_new.widget.VerticalSmallSpaceItemDecoration;

import java.util.List;

public class EventsListFragment extends EventsFragmentBase implements EventsListView {

    private static final String ARG_IS_ACTUAL = "is_actual";

    @InjectPresenter
    EventsListPresenter presenter;

    private RecyclerView recyclerView;
    private EndlessRecyclerOnScrollListener recyclerListener;
    private ColorfulPostAdapter<Event, EventsListPresenter> adapter;

    private TextView currentSize;
    private ProgressBar progressBar;

    @ProvidePresenter
    EventsListPresenter providePresenter() {
        // With no arguments, as when the fragment is created without newInstance, the flag
        // defaults to false.
        boolean isActual = false;
        Bundle arguments = getArguments();
        if (arguments != null) {
            isActual = arguments.getBoolean(ARG_IS_ACTUAL, false);
        }
        return new EventsListPresenter(isActual);
    }

    public static EventsListFragment newInstance(boolean isActual) {
        Bundle arguments = new Bundle();
        arguments.putBoolean(ARG_IS_ACTUAL, isActual);
        EventsListFragment fragment = new EventsListFragment();
        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_list, container, false);
        Context context = requireContext();

        recyclerView = view.findViewById(R.id.list);
        LinearLayoutManager llm = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(llm);
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new VerticalSmallSpaceItemDecoration(context));
        adapter = new ColorfulPostAdapter<>(R.layout.list_item_event, presenter);
        recyclerView.setAdapter(adapter);
        recyclerListener = new EndlessRecyclerOnScrollListener(llm) {
            @Override
            public void onLoadMore() {
                // The offset is the number of items already shown; for example, after two full
                // batches of 20 the next request starts at 40.
                presenter.loadEvents(adapter.getItemCount());
            }
        };
        recyclerView.addOnScrollListener(recyclerListener);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private LinearLayoutManager linearLayoutManager;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (linearLayoutManager == null) {
                    // The layout manager is looked up once and cached for later scroll-state
                    // changes.
                    linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                }
                // Integer average of the first and last visible positions: first 4 and last 9 give
                // 6. With no visible items both are -1, and the result is -1.
                int centerItemPosition = (linearLayoutManager.findFirstVisibleItemPosition()
                        + linearLayoutManager.findLastVisibleItemPosition()) / 2;
                presenter.onScrollPositionChanged(centerItemPosition);
            }
        });
        currentSize = view.findViewById(R.id.current_size);
        progressBar = view.findViewById(R.id.loading_progress);
        return view;
    }

    @Override
    public void onDestroy() {
        // Removes both scroll listeners, which capture this fragment and its presenter.
        recyclerView.clearOnScrollListeners();
        super.onDestroy();
    }

    @Override
    public void addEventsList(List<Event> eventList) {
        // A short page means there is nothing more to load
        if (eventList.size() < 20) {
            recyclerView.removeOnScrollListener(recyclerListener);
        }
        adapter.addAll(eventList);
    }

    @Override
    public void setFullSize(int fullSize) {
        View view = getView();
        if (view != null) {
            // The view is looked up on each call, and the update is skipped when the fragment has
            // no view.
            TextView size = view.findViewById(R.id.full_size);
            size.setText(String.valueOf(fullSize));
        }
    }

    @Override
    public void setCurrentPageItemsCount(int size) {
        currentSize.setText(String.valueOf(size));
    }

    @Override
    public void showEvent(Event event) {
        // Uses the activity's fragment manager rather than this fragment's parent manager, and
        // hands the chosen event to the detail fragment.
        NavigationUtil.replaceFragment(getActivity().getSupportFragmentManager(),
                                       EventsDetailFragment.newInstance(event));
    }

    @Override
    public void showError(String message) {
        View view = getView();
        if (view != null) {
            TextView errorMessage = (TextView) view.findViewById(R.id.error_message);
            errorMessage.setText(message);
        }
    }

    @Override
    public void showLoading(boolean isLoading) {
        // The count text and the progress bar swap visibility: while loading only the progress bar
        // shows, otherwise only the count.
        currentSize.setVisibility(isLoading ? View.GONE : View.VISIBLE);
        progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }
}
