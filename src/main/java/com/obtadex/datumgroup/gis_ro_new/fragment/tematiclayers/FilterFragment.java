/*
 * Lets the user build a filter for one table, passed as the parcelable "table" argument. The
 * presenter is created from that argument, and the clear and apply buttons forward straight to it.
 * The presenter drives the screen through the view methods. setAttributes stores the selectable
 * attributes and reveals the buttons. addFilterMenu offers those attributes in a dialog and adds a
 * cloned item to the presenter. The two update methods refresh the list. apply passes the table to
 * the map tools fragment and pops the whole back stack.
 */
package com.obtadex.datumgroup.gis_ro_new.fragment.tematiclayers;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.activity.MainActivity;
import com.obtadex.datumgroup.gis_ro_new.adapter.FilterAdapter;
import com.obtadex.datumgroup.gis_ro_new.databinding.FragmentFilterBinding;
import com.obtadex.datumgroup.gis_ro_new.model.FilterItem;
import com.obtadex.datumgroup.gis_ro_new.model.rest.TableSimpleModel;
import com.obtadex.datumgroup.gis_ro_new.presenter.FilterPresenter;
import com.obtadex.datumgroup.gis_ro_new.util.ToolBarUtil;
import com.obtadex.datumgroup.gis_ro_new.view.FilterView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class FilterFragment extends BaseLayerFragment implements FilterView {
    @InjectPresenter
    FilterPresenter presenter;
    private FragmentFilterBinding binding;
    private FilterAdapter adapter;
    private ArrayList<FilterItem> filterItemList;

    @ProvidePresenter
    public FilterPresenter providePresenter() {
        // requireArguments throws if the fragment was created without arguments; FilterFragment
        // must always receive a "table" bundle.
        return new FilterPresenter(requireArguments().getParcelable("table"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentFilterBinding.inflate(inflater, container, false);
        TableSimpleModel model = requireArguments().getParcelable("table");

        // requireNonNull fails immediately if the "table" argument is missing, instead of failing
        // later inside getDescription.
        ToolBarUtil.showTitleBar(requireActivity(), getString(R.string.filter, Objects.requireNonNull(model).getDescription()));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        binding.list.setLayoutManager(linearLayoutManager);
        binding.list.setHasFixedSize(true);
        adapter = new FilterAdapter(presenter);
        binding.list.setAdapter(adapter);

        binding.clear.setOnClickListener(v -> presenter.clear());
        binding.apply.setOnClickListener(v -> presenter.apply());

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void loading(int visibility) {
        binding.loadingProgress.setVisibility(visibility);
    }

    @Override
    public void update(int index) {
        // RecyclerView throws IllegalStateException when notified during a layout pass. In that
        // case this single-item refresh is dropped and the row shows its change only on a later
        // refresh.
        if (!binding.list.isComputingLayout()) {
            adapter.notifyItemChanged(index);
        }
    }

    @Override
    public void setAttributes(List<FilterItem> filterItems) {
        // A new list is built, so later changes to the list passed in do not alter the menu
        // entries.
        filterItemList = new ArrayList<>(filterItems);
        binding.bottomButtonsGroup.setVisibility(View.VISIBLE);
        binding.errorMessage.setVisibility(View.GONE);
    }

    @Override
    public void showError(String error) {
        binding.errorMessage.setVisibility(View.VISIBLE);
        binding.errorMessage.setText(error);
    }

    @Override
    public void apply() {
        MainActivity activity = (MainActivity) getActivity();
        if (activity != null) {
            if (activity.mapToolsFragment != null) {
                // Popping from null with POP_BACK_STACK_INCLUSIVE removes every back-stack entry,
                // which returns to the base screen. This happens only if the map tools fragment
                // exists.
                activity.mapToolsFragment.applyFilter(getArguments().getParcelable("table"));
                getParentFragmentManager()
                        .popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        }
    }

    @Override
    public void addFilterMenu() {
        // setAttributes must have run first, because the dialog's adapter is built over
        // filterItemList.
        ListView modeListView = new ListView(getContext());
        AlertDialog alertDialog = new AlertDialog.Builder(getContext())
                .setView(modeListView)
                .setNegativeButton(R.string.close, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface di, int which) {
                        di.dismiss();
                    }
                })
                .show();
        modeListView.setAdapter(new GenericArrayAdapter<FilterItem>(getContext(), filterItemList) {
            @Override
            public void drawText(TextView textView, FilterItem item) {
                textView.setText(item.attribute.getDescription());
            }
        });

        modeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(
                    AdapterView<?> parent,
                    View itemView,
                    int itemPosition,
                    long itemId) {
                // The chosen template is cloned, so each added filter is its own object. The same
                // attribute can be added several times without the entries sharing state.
                presenter.addItem((FilterItem) filterItemList.get(itemPosition).clone());
                alertDialog.dismiss();
            }
        });
    }

    @Override
    public void update() {
        adapter.notifyDataSetChanged();
        // Scrolls to the last row after a full refresh, where a newly added item appears if the
        // presenter appends it.
        binding.list.scrollToPosition(adapter.getItemCount() - 1);
    }

    /**
     * ArrayAdapter that renders each item into the platform one-line layout and lets subclasses
     * choose the text through drawText.
     */
    private abstract class GenericArrayAdapter<T> extends ArrayAdapter<T> {
        private LayoutInflater mInflater;

        public GenericArrayAdapter(Context context, ArrayList<T> items) {
            // A resource id of 0 is allowed because getView is overridden and never uses the
            // ArrayAdapter's default layout.
            super(context, 0, items);
            init(context);
        }

        private void init(Context context) {
            mInflater = LayoutInflater.from(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FilterFragment.GenericArrayAdapter<T>.ViewHolder holder;
            // Views are recycled. A new row is inflated only when none is offered, and its holder
            // is kept in the view tag so later binds skip findViewById.
            if (convertView == null) {
                convertView = mInflater.inflate(android.R.layout.simple_list_item_1, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            drawText(holder.textView, getItem(position));
            return convertView;
        }

        // should draw text that represents T to the given text view
        public abstract void drawText(TextView v, T item);

        class ViewHolder {
            TextView textView;

            private ViewHolder(View convertView) {
                textView = (TextView) convertView.findViewById(android.R.id.text1);
            }
        }
    }
}
