/*
 * Shows the news filter screen and lets the presenter drive it. The layout binds directly to the
 * presenter's NewsFilter object and to the presenter itself, and a two-column grid lists the
 * filter groups. One date picker dialog is reused for both ends of the date range: the presenter
 * opens it for FROM or TO through showDateDialog, and the dialog reports a pick back through
 * onDateSet and a cancel through onCancelDateDialog. onCreateView must run before any view
 * callback, because it creates the binding, adapter and dialog those callbacks use.
 */
package com.obtadex.datumgroup.gis_ro_new.fragment.news;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.arellomobile.mvp.MvpAppCompatFragment;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.adapter.MyAdapter;
import com.obtadex.datumgroup.gis_ro_new.databinding.FragmentNewsFilterBinding;
import com.obtadex.datumgroup.gis_ro_new.model.NewsFilter;
import com.obtadex.datumgroup.gis_ro_new.presenter.NewsFilterPresenter;
import com.obtadex.datumgroup.gis_ro_new.util.ToolBarUtil;
import com.obtadex.datumgroup.gis_ro_new.view.NewsFilterView;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class NewsFilterFragment extends MvpAppCompatFragment implements NewsFilterView {

    public static NewsFilterFragment newInstance() {
        return new NewsFilterFragment();
    }

    @InjectPresenter
    NewsFilterPresenter presenter;

    private FragmentNewsFilterBinding binding;
    private DatePickerDialog dialog;
    private MyAdapter<NewsFilter.Group, NewsFilterPresenter> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_news_filter, container, false);
        // The filter object is handed to the binding by reference. updateUi's invalidateAll
        // therefore re-reads whatever the presenter has since changed on it.
        binding.setFilter(presenter.getFilter());
        binding.setPresenter(presenter);
        ToolBarUtil.showTitleBar(requireActivity(), R.string.news);

        adapter = new MyAdapter<>(R.layout.list_item_news_filter_group, presenter);
        binding.listGroups.setAdapter(adapter);
        binding.listGroups.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // The dialog is created here, after the binding. showDateDialog needs it to be non-null.
        initDateDialog();

        return binding.getRoot();
    }

    @Override
    public void addNewsGroups(List<NewsFilter.Group> results) {
        adapter.setList(results);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void updateGroupsSelection() {
        // RecyclerView throws IllegalStateException when it is notified during layout or scroll. A
        // selection refresh that arrives at such a moment is dropped instead of crashing.
        try {
            adapter.notifyDataSetChanged();
        } catch (IllegalStateException ignored) {
        }
    }

    @Override
    public void updateUi() {
        binding.invalidateAll();
    }

    @Override
    public void destroyView() {
        // getActivity returns null once the fragment is detached, and in that case the pop is
        // skipped.
        if (getActivity() != null) {
            getActivity().getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public void showErrorValidation(int messageId) {
        if (getActivity() != null) {
            Toast.makeText(getActivity(), messageId, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void setLoading(boolean isLoading) {
        binding.progress.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showError(boolean isError) {
        binding.error.setVisibility(isError ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showDateDialog(NewsFilterPresenter.DateType modeDate) {
        // A null mode means the presenter wants the dialog closed. Dialog.cancel, unlike dismiss,
        // also fires the cancel listener, so presenter.onCancelDateDialog runs as well.
        if (modeDate == null) {
            dialog.cancel();

        } else {
            NewsFilter filter = presenter.getFilter();
            Calendar calendar = Calendar.getInstance();
            // The dialog opens on the stored date for the requested end. If that end is unset, it
            // opens on today. Example: mode TO with dateTo null opens on the current day, not on
            // dateFrom.
            if (modeDate == NewsFilterPresenter.DateType.FROM && filter.getDateFrom() != null) {
                calendar.setTime(filter.getDateFrom());
            } else if (modeDate == NewsFilterPresenter.DateType.TO && filter.getDateTo() != null) {
                calendar.setTime(filter.getDateTo());
            } else {
                calendar.setTime(new Date());
            }
            // Calendar.MONTH is zero-based, which matches the month index that DatePickerDialog
            // expects.
            dialog.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            dialog.show();
        }
    }

    @Override
    public void onDestroyView() {
        // A dialog that is still showing is dismissed before the view goes, so it does not outlive
        // the fragment's window.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroyView();
    }

    private void initDateDialog() {
        // The picked date goes onto a fresh Calendar, so only year, month and day come from the
        // picker. Hour, minute and second keep the current time of day.
        DatePickerDialog.OnDateSetListener dateSetListener = (view, year, monthOfYear, dayOfMonth) -> {
            Calendar calendar = Calendar.getInstance();
            calendar.set(year, monthOfYear, dayOfMonth);
            presenter.onDateSet(calendar.getTime());
        };
        Calendar calendar = Calendar.getInstance();
        dialog = new DatePickerDialog(getActivity(), dateSetListener,
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // Back presses and outside taps do not close the dialog. The cancel listener is reached
        // through the dialog's explicit cancel path, such as showDateDialog(null).
        dialog.setCancelable(false);
        dialog.setOnCancelListener(dialog -> presenter.onCancelDateDialog());
    }
}
