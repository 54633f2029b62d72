/*
 * Shows one page of news as a vertical list whose presenter is built from the boolean "data"
 * argument set by getFragment. When the endless-scroll listener asks for more, the presenter is
 * asked for the next page, with the current item count as the offset. The presenter answers
 * through addNewsList, the footer counters and loading. Whenever scrolling changes state, the
 * middle visible position is reported back to the presenter. A tapped item opens the details
 * screen with that item as a parcelable argument.
 */
package com.obtadex.datumgroup.gis_ro_new.fragment.news;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.databinding.FragmentMyListBinding;
import com.obtadex.datumgroup.gis_ro_new.fragment.news.details.NewsViewFragment;
import com.obtadex.datumgroup.gis_ro_new.listener.EndlessRecyclerOnScrollListener;
import com.obtadex.datumgroup.gis_ro_new.model.rest.NewsList;
import com.obtadex.datumgroup.gis_ro_new.presenter.NewsListPresenter;
import com.obtadex.datumgroup.gis_ro_new.util.NavigationUtil;
import com.obtadex.datumgroup.gis_ro_new.view.NewsListView;
import com.obtadex.datumgroup.gis_ro_new.widget.VerticalSmallSpaceItemDecoration;

public class NewsListFragment extends NewsFragmentBase implements NewsListView {

    @InjectPresenter
    NewsListPresenter newsListPresenter;

    @ProvidePresenter
    NewsListPresenter getPresenter() {
        // Arguments must be non-null here. Fragments created through getFragment always have them.
        return new NewsListPresenter(getArguments().getBoolean("data"));
    }

    private FragmentMyListBinding binding;

    private ColorfulPostAdapter<NewsList.Result, NewsListPresenter> adapter;

    private EndlessRecyclerOnScrollListener listener;

    public static Fragment getFragment(boolean data) {
        NewsListFragment fragment = new NewsListFragment();
        final Bundle bundle = new Bundle();
        bundle.putBoolean("data", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentMyListBinding.inflate(inflater, container, false);

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        binding.list.setLayoutManager(linearLayoutManager);
        binding.list.setHasFixedSize(true);

        Context context = requireContext();
        binding.list.addItemDecoration(new VerticalSmallSpaceItemDecoration(context));

        adapter = new ColorfulPostAdapter<>(R.layout.list_item_news, newsListPresenter);
        binding.list.setAdapter(adapter);

        listener = new EndlessRecyclerOnScrollListener(linearLayoutManager) {

            @Override
            public void onLoadMore() {
                // The adapter's item count serves as the offset. For example, after two full pages
                // of 25 items the next request starts at 50.
                newsListPresenter.loadNews(adapter.getItemCount());
            }
        };
        binding.list.addOnScrollListener(listener);

        binding.list.addOnScrollListener(new RecyclerView.OnScrollListener() {

            private LinearLayoutManager linearLayoutManager;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The layout manager is fetched once, on the first scroll-state change, and reused
                // after that.
                if (linearLayoutManager == null) {
                    linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                }
                // This is the midpoint of the visible range, using integer division. For example,
                // first 4 and last 9 give (4+9)/2 = 6. With nothing visible, both calls return
                // RecyclerView.NO_POSITION (-1), which gives -1.
                int pos = (linearLayoutManager.findFirstVisibleItemPosition()
                        + linearLayoutManager.findLastVisibleItemPosition()) / 2;

                newsListPresenter.onScrollPositionChanged(pos);
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Scroll listeners are removed before the binding is cleared.
        binding.list.clearOnScrollListeners();
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void addNewsList(NewsList newsList, boolean reset) {
        binding.errorMessage.setVisibility(View.GONE);
        // A page of exactly 25 results counts as full. Any other size, for example 12, turns
        // endless loading off because no further page is expected.
        if (newsList.getResults().size() != 25) {
            listener.setEnabled(false);
        }

        // On a reset while items are shown, the list is cleared and loading is re-enabled only if
        // the new page is full. On a reset of an empty list, the enabled state from the check
        // above stands.
        if (reset & adapter.getItemCount() > 0) {
            adapter.clear();
            listener.setEnabled(newsList.getResults().size() == 25);
        }
        adapter.addAll(newsList.getResults());

        // The message appears only if the list is still empty after adding, so an empty later page
        // leaves existing items in place.
        if (adapter.getItemCount() == 0) {
            showError(getString(R.string.no_news));
        }
    }

    @Override
    public void onNewsClick(NewsList.Result item) {
        NewsViewFragment fragment = new NewsViewFragment();
        final Bundle bundle = new Bundle();
        bundle.putParcelable("news", item);
        fragment.setArguments(bundle);
        // The details screen replaces content through the activity's fragment manager, not the
        // pager's child manager.
        NavigationUtil.replaceFragment(getActivity().getSupportFragmentManager(), fragment);
    }

    @Override
    public void setFullSize(int size) {
        binding.footer.fullSize.setText(String.valueOf(size));
    }

    @Override
    public void setCurrentPageItemsCount(int size) {
        binding.footer.currentSize.setText(String.valueOf(size));
    }

    @Override
    public void loading(int progress) {
        // progress is a View visibility constant. The current-size counter is shown whenever the
        // progress indicator is not VISIBLE, so the two take turns.
        binding.footer.loadingProgress.setVisibility(progress);
        binding.footer.currentSize.setVisibility(progress == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showError(String message) {
        binding.errorMessage.setVisibility(View.VISIBLE);
        binding.errorMessage.setText(message);
    }
}
