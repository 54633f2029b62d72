/*
 * Shows a list of filter rows whose filter list is owned by a presenter, and wires each row's
 * controls back into its filter item. Each item's type supplies a layout resource id, which serves
 * as the view type and is inflated directly, so rows of one type reuse holders of the same layout.
 * Binding pushes the item and the presenter into the row's data-binding variables. Static helpers
 * attach spinner listeners that write the chosen condition index into the item and hide value
 * inputs for the last two conditions. A date picker dialog writes a year-month-day string into the
 * item.
 */
package com.obtadex.datumgroup.gis_ro_new.adapter;

import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.model.FilterItem;
import com.obtadex.datumgroup.gis_ro_new.presenter.FilterPresenter;
import com.obtadex.datumgroup.gis_ro_new.util.Util;

public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.ViewHolder> {

    /**
     * Owns the filter list; every count, lookup and removal here goes straight through it, so
     * changes elsewhere are seen on the next layout pass.
     */
    private FilterPresenter presenter;

    public FilterAdapter(FilterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is a layout resource id (see getItemViewType), so it can be inflated as
        // is.
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        // Only number and date rows get their condition spinner filled here, from the
        // number_condition string array; other row types fill any spinner elsewhere.
        if (viewType == FilterItem.FilterType.NUMBERS.resId || viewType == FilterItem.FilterType.DATE.resId) {
            final Spinner spinner = (Spinner) view.findViewById(R.id.condition);
            spinner.setAdapter(new ArrayAdapter<String>(spinner.getContext(), R.layout.spinner_filter_item, R.id.text3,
                    spinner.getContext().getResources().getStringArray(R.array.number_condition)) {
            });
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FilterItem item = (FilterItem) presenter.getFilters().get(position);
        // Sets the item and the presenter into the binding by numeric variable id, then flushes at
        // once so recycled rows show the new item immediately.
        holder.getBinding().setVariable(5, item);
        holder.getBinding().setVariable(10, presenter);
        holder.getBinding().executePendingBindings();
    }

    @Override
    public int getItemViewType(int position) {
        // Rows whose filter types share a layout id also share a view type.
        return ((FilterItem) presenter.getFilters().get(position)).filterType.resId;
    }

    @Override
    public int getItemCount() {
        return presenter.getFilters().size();
    }

    public void removeAllExceptFirst() {
        // With zero or one filter nothing changes; otherwise the first filter is saved, the list
        // emptied, and that filter put back.
        if (presenter.getFilters().size() > 1) {
            FilterItem item = (FilterItem) presenter.getFilters().get(0);
            presenter.getFilters().clear();
            presenter.getFilters().add(item);
        }
    }

    public void clear() {
        presenter.getFilters().clear();
    }

    public void remove(FilterItem filterItem) {
        presenter.getFilters().remove(filterItem);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ViewDataBinding binding;

        public ViewHolder(View view) {
            super(view);
            // Attaches a data binding to the freshly inflated view; onBindViewHolder relies on it.
            binding = DataBindingUtil.bind(view);
        }

        public ViewDataBinding getBinding() {
            return binding;
        }
    }

    public static void choices(RecyclerView recyclerView, final FilterItem item, FilterPresenter presenter) {
        // Column count comes from a helper that sizes the grid to the current context.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(recyclerView.getContext(), Util.calculateNoOfColumns(recyclerView.getContext()));
        gridLayoutManager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setHasFixedSize(true);
        MyAdapter myAdapter = new MyAdapter<>(R.layout.filter_widget_choices, presenter);
        recyclerView.setAdapter(myAdapter);
        // The item's choices are added only after the adapter is set on the view.
        myAdapter.addAll(item.choices);
    }

    public static void textAndNumber(Spinner spinner, final FilterItem item, final EditText edit) {
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The selected position is stored as the item's condition index.
                item.conditionName = position;
                // The last two conditions take no value
                if (position == parent.getCount() - 1 || position == parent.getCount() - 2) {
                    // For example, with six conditions, positions 4 and 5 hide the value field,
                    // and 0 to 3 show it.
                    edit.setVisibility(View.GONE);
                } else {
                    edit.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Restores the saved condition without animation; doing it after the listener is set lets
        // a changed selection also reach the visibility rule when it is delivered.
        spinner.setSelection(item.conditionName, false);
    }

    public static void image(Spinner spinner, final FilterItem item) {
        // Restores the saved condition before the listener is attached; later picks update the
        // item's condition index.
        spinner.setSelection(item.conditionName, false);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                item.conditionName = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    public static void date(Spinner spinner, final FilterItem item, final TextView value, final ImageButton edit) {
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                item.conditionName = position;
                // The last two conditions take no value
                if (position == parent.getCount() - 1 || position == parent.getCount() - 2) {
                    // Both the shown value and its edit button are hidden together, so no date can
                    // be picked for a condition that takes none.
                    value.setVisibility(View.GONE);
                    edit.setVisibility(View.GONE);
                } else {
                    value.setVisibility(View.VISIBLE);
                    edit.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spinner.setSelection(item.conditionName, false);
        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new picker is built on every click, so it starts at its own default date and
                // not at the item's current value.
                final DatePicker datePicker = new DatePicker(v.getContext());
                new AlertDialog.Builder(v.getContext())
                        .setView(datePicker)
                        .setPositiveButton(R.string.apply, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                int day = datePicker.getDayOfMonth();
                                // DatePicker months are zero-based
                                int month = datePicker.getMonth() + 1;
                                int year = datePicker.getYear();
                                // Parts are not zero-padded: month 3 and day 7 are written as
                                // "-3-7".
                                item.conditionValue = year + "-" + month + "-" + day;
                                // The label shows the same string that is stored in the item, so
                                // the row and the filter stay in step.
                                value.setText(item.conditionValue);
                                dialog.dismiss();
                            }
                        })
                        .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .show();
            }
        });
    }
}
