/*
 * Shows a single news item and passes user actions to NewsDetailsPresenter, which answers through
 * showSite, showAddressInWeb and showNewsOnMap. The presenter is built from the "news" parcelable
 * argument, and the layout is bound to the news it returns. Its photos appear in a swipeable pager
 * of ImageFragment pages, and tapping the pager opens ImageActivity at the page being shown. The
 * binding lives only between onCreateView and onDestroyView.
 */
package com.obtadex.datumgroup.gis_ro_new.fragment.news.details;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.activity.ImageActivity;
import com.obtadex.datumgroup.gis_ro_new.databinding.FragmentNewsViewBinding;
import com.obtadex.datumgroup.gis_ro_new.fragment.ImageFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.news.NewsFragmentBase;
import com.obtadex.datumgroup.gis_ro_new.manager.CustomLayersPresenterProvider;
import com.obtadex.datumgroup.gis_ro_new.model.rest.NewsList;
import com.obtadex.datumgroup.gis_ro_new.util.ToolBarUtil;
import com.obtadex.datumgroup.gis_ro_new.util.Util;

import java.util.ArrayList;
import java.util.List;

public class NewsViewFragment extends NewsFragmentBase implements NewsDetailsView {
  @InjectPresenter
  NewsDetailsPresenter presenter;

  private FragmentNewsViewBinding binding;

  @ProvidePresenter
  public NewsDetailsPresenter providePresenter() {return new NewsDetailsPresenter((NewsList.Result) getArguments().getParcelable("news"));}

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_news_view, container, false) ;
    // LinkMovementMethod makes links inside the news text respond to taps.
    binding.newsContent.setMovementMethod(LinkMovementMethod.getInstance());
    binding.setItem(presenter.getNews());
    ToolBarUtil.showTitleBar(requireActivity(), R.string.news);

    // This runs after binding is assigned, because setupPhotoAdapter reads binding.viewpager and
    // binding.dotIndicator.
    setupPhotoAdapter();

    binding.sourceLink.setOnClickListener(v -> {
      presenter.onOpenSiteClick();
    });

    binding.address.setOnClickListener(v -> presenter.onOpenAddressInWebClick());

    binding.showOnMap.setOnClickListener(v -> presenter.onShowOnMapClick());

    return binding.getRoot();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Dropping the binding releases the destroyed views. Any view callback that runs after this
    // point would find binding null.
    binding = null;
  }

  @Override
  public void showNewsOnMap(NewsList.Result news) {
    // The map layer is told to show only this news item. The fragment is then removed inside a
    // back-stack transaction, so pressing Back brings the news view back.
    CustomLayersPresenterProvider.provide(requireActivity()).showSingleNews(news);
    getParentFragmentManager()
        .beginTransaction()
        .remove(this)
        .addToBackStack(null)
        .commit();
  }

  @Override
  public void showSite(String url) {
    Util.startBrowser(getContext(), url);
  }

  @Override
  public void showAddressInWeb(String address) {
    Util.startBrowser(getContext(), address);
  }

  private void setupPhotoAdapter() {
    List<ImageFragment> imageFragments = new ArrayList<>();

    // One ImageFragment is built up front for each photo, keyed by its unicode value, and the
    // pager later indexes this list directly.
    for (NewsList.Result.Photo photo : presenter.getNews().getPhoto()) {
      imageFragments.add(ImageFragment.newInstance(photo.getUnicode()));
    }

    // getItem and getCount both read the same list, so 3 photos give 3 pages at positions 0 to 2.
    // The child fragment manager ties the pages to this fragment's lifecycle.
    FragmentPagerAdapter adapter = new FragmentPagerAdapter(getChildFragmentManager()) {
      @Override
      public Fragment getItem(int position) {
        return imageFragments.get(position);
      }

      @Override
      public int getCount() {
        return imageFragments.size();
      }
    };

    binding.viewpager.setAdapter(adapter);
    binding.viewpager.setOnViewPagerClickListener(pager -> {
      // Taps are ignored when the news has no photos, so ImageActivity never opens with an empty
      // list.
      if (presenter.getNews().getPhoto() != null && !presenter.getNews().getPhoto().isEmpty()) {
        List<String> photos = new ArrayList<>();

        for (NewsList.Result.Photo photo : presenter.getNews().getPhoto()) {
          photos.add(photo.getUnicode());
        }
        // The current pager index becomes the starting photo. For example, a tap while the second
        // page is shown passes 1.
        startActivity(ImageActivity.newIntent(getActivity(), photos, pager.getCurrentItem()));
      }
    });
    // The indicator is attached after the adapter is set, so its dots match the page count.
    binding.dotIndicator.setViewPager(binding.viewpager);
  }
}
