/*
 * Turns a NewsFilter into checkbox states, checkbox labels and date captions, and routes row
 * clicks, text clicks and checkbox toggles to the NewsFilterPresenter. Setters store a variable,
 * OR a bit into mDirtyFlags (0x1 for presenter, 0x2 for filter) and request a rebind, while
 * invalidateAll sets 0x4. executeBindings snapshots and clears those bits. It recomputes the
 * filter-driven views when 0x2 or 0x4 is set, and it attaches the six listener objects only when
 * 0x4 is set. Each listener carries a source id that the two _internalCallback methods switch on,
 * and they read mPresenter at event time, so a presenter set after binding is still reached.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obtadex.datumgroup.gis_ro_new.R;

public class FragmentNewsFilterBindingImpl extends FragmentNewsFilterBinding implements com.obtadex.datumgroup.gis_ro_new.generated.callback.OnClickListener.Listener, com.obtadex.datumgroup.gis_ro_new.generated.callback.OnCheckedChangeListener.Listener {

    /**
     * There are no included layouts, so this stays null.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views are found by resource id and mapped to slots 9 to 14 of the bindings array;
        // slots 0 to 8 hold the views the constructor casts and untags, giving 15 slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.text_search_by_date, 9);
        sViewsWithIds.put(R.id.text_sort, 10);
        sViewsWithIds.put(R.id.text_table_group, 11);
        sViewsWithIds.put(R.id.list_groups, 12);
        sViewsWithIds.put(R.id.progress, 13);
        sViewsWithIds.put(R.id.error, 14);
    }
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback74;
    /**
     * Each callback is built once in the constructor with a source id: 1 is the date-from row, 2
     * the date-to row, 3 the alphabetical checkbox, 4 the new-first checkbox, 5 the clear text and
     * 6 the apply text. The numeric suffix of each field name is not that id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback77;
    @Nullable
    private final android.view.View.OnClickListener mCallback73;
    @Nullable
    private final android.view.View.OnClickListener mCallback78;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback76;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback75;

    public FragmentNewsFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 15-slot array with the layout's bound views; the
        // private constructor then casts each slot to its widget type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentNewsFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 0 means no observable objects are tracked, which is why
        // onFieldChange has no cases. The slot order must match mapBindings: for example,
        // bindings[5] is checkBoxAbc and bindings[0] is the CardView root.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.ProgressBar) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[0]
            );
        // Clears the binding tags on the slot 0 to 8 views, while setRootTag marks root with this
        // binding so it can be looked up from the view later.
        this.checkBoxAbc.setTag(null);
        this.checkBoxNewFirst.setTag(null);
        this.layoutFilterFrom.setTag(null);
        this.layoutFilterTo.setTag(null);
        this.textDateFrom.setTag(null);
        this.textDateTo.setTag(null);
        this.textFilterApply.setTag(null);
        this.textFilterClear.setTag(null);
        this.toolbarWrapper.setTag(null);
        setRootTag(root);
        // listeners
        mCallback74 = new com.obtadex.datumgroup.gis_ro_new.generated.callback.OnClickListener(this, 2);
        mCallback76 = new com.obtadex.datumgroup.gis_ro_new.generated.callback.OnCheckedChangeListener(this, 4);
        mCallback75 = new com.obtadex.datumgroup.gis_ro_new.generated.callback.OnCheckedChangeListener(this, 3);
        mCallback77 = new com.obtadex.datumgroup.gis_ro_new.generated.callback.OnClickListener(this, 5);
        mCallback78 = new com.obtadex.datumgroup.gis_ro_new.generated.callback.OnClickListener(this, 6);
        mCallback73 = new com.obtadex.datumgroup.gis_ro_new.generated.callback.OnClickListener(this, 1);
        // Runs after all six callbacks exist, because the first executeBindings pass (bit 0x4)
        // attaches them to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which replaces the field's all-ones initial value and
                // any pending bits. 0x4 alone still refreshes everything, because executeBindings
                // tests the masks 0x6 and 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id that is neither presenter nor filter, so the caller learns the
        // variable does not belong to this layout.
        boolean variableSet = true;
        // 10 is the id of the "presenter" variable, 3 the id of "filter"
        if (10 == variableId) {
            setPresenter((com.obtadex.datumgroup.gis_ro_new.presenter.NewsFilterPresenter) variable);
        }
        else if (3 == variableId) {
            setFilter((com.obtadex.datumgroup.gis_ro_new.model.NewsFilter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.obtadex.datumgroup.gis_ro_new.presenter.NewsFilterPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x1 alone changes no view in executeBindings, because the presenter is read only
            // when a listener fires.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setFilter(@Nullable com.obtadex.datumgroup.gis_ro_new.model.NewsFilter Filter) {
        this.mFilter = Filter;
        synchronized(this) {
            // Bit 0x2 falls inside mask 0x6, so the next pass re-reads all four filter properties
            // and rewrites both checkboxes and both date texts.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed local fields, every change report is ignored and false is returned.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the bits under the lock, so a setter that runs during this pass
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String filterAlphabeticallyText = null;
        java.util.Date filterDateTo = null;
        // The filter is read once into a local, so the whole pass uses a single filter even if
        // setFilter runs meanwhile.
        com.obtadex.datumgroup.gis_ro_new.model.NewsFilter filter = mFilter;
        java.lang.String filterNewFirstText = null;
        boolean filterNewFirst = false;
        boolean filterDateToIsNotNull = false;
        boolean filterDateFromIsNotNull = false;
        java.lang.String dateFromText = null;
        java.lang.String dateToText = null;
        java.util.Date filterDateFrom = null;
        boolean filterAlphabetically = false;
        boolean notFilterAlphabetically = false;
        boolean notFilterNewFirst = false;

        if ((dirtyFlags & 0x6L) != 0) {

                    // With a null filter, all four values keep their defaults: both dates are null
                    // and both booleans are false, which gives the fallback captions and checked
                    // boxes.
                    if (filter != null) {
                        // read filter.dateTo
                        filterDateTo = filter.getDateTo();
                        // read filter.dateFrom
                        filterDateFrom = filter.getDateFrom();
                        // read filter.alphabetically
                        filterAlphabetically = filter.isAlphabetically();
                        // read filter.newFirst
                        filterNewFirst = filter.isNewFirst();
                    }
                // Bits 0x8 to 0x400 are set only in this local copy to record which branch each
                // conditional takes. Only 0x100 and 0x400 are read later, to decide whether a date
                // needs formatting.
                if((dirtyFlags & 0x6L) != 0) {
                    if(filterAlphabetically) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(filterNewFirst) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                // read filter.dateTo != null
                filterDateToIsNotNull = filterDateTo != null;
                // read filter.dateFrom != null
                filterDateFromIsNotNull = filterDateFrom != null;
                // read !filter.alphabetically
                notFilterAlphabetically = !filterAlphabetically;
                // read filter.alphabetically ? @string/news_table_alphabetically : @string/news_table_in_reverse
                filterAlphabeticallyText = ((filterAlphabetically) ? (checkBoxAbc.getResources().getString(R.string.news_table_alphabetically)) : (checkBoxAbc.getResources().getString(R.string.news_table_in_reverse)));
                // read !filter.newFirst
                notFilterNewFirst = !filterNewFirst;
                // read filter.newFirst ? @string/new_first : @string/old_first
                filterNewFirstText = ((filterNewFirst) ? (checkBoxNewFirst.getResources().getString(R.string.new_first)) : (checkBoxNewFirst.getResources().getString(R.string.old_first)));
            // 0x400 means dateTo is present and 0x200 means it is absent; 0x100 and 0x80 carry the
            // same meaning for dateFrom.
            if((dirtyFlags & 0x6L) != 0) {
                if(filterDateToIsNotNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(filterDateFromIsNotNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        // read String.format(@string/placeholder_date, filter.dateFrom)
        if ((dirtyFlags & 0x100L) != 0) {
            // The placeholder_date resource serves as the format string with the Date as its only
            // argument, so the resource's specifier decides how the date appears.
            dateFromText = String.format(textDateFrom.getResources().getString(R.string.placeholder_date), filterDateFrom);
        }
        // read String.format(@string/placeholder_date, filter.dateTo)
        if ((dirtyFlags & 0x400L) != 0) {
            // dateTo is formatted the same way, gated by bit 0x400.
            dateToText = String.format(textDateTo.getResources().getString(R.string.placeholder_date), filterDateTo);
        }
        // A null date falls back to its caption. For example, a filter with dateFrom set and
        // dateTo null shows the formatted start date beside the to_date caption.
        if ((dirtyFlags & 0x6L) != 0) {
            if (!filterDateFromIsNotNull) {
                dateFromText = textDateFrom.getResources().getString(R.string.from_date);
            }
            if (!filterDateToIsNotNull) {
                dateToText = textDateTo.getResources().getString(R.string.to_date);
            }
        }
        else {
            // When only the presenter changed, these values go unused, because the view update
            // below is skipped as well.
            dateToText = null;
            dateFromText = null;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Each checked state is the inverse of its filter flag. alphabetically true leaves
            // checkBoxAbc unchecked with the news_table_alphabetically label, and false checks it
            // with news_table_in_reverse. On the first pass this runs before any listener is
            // attached; on later passes, a changed state fires callback 3 or 4, which passes the
            // same flag back.
            CompoundButtonBindingAdapter.setChecked(this.checkBoxAbc, notFilterAlphabetically);
            TextViewBindingAdapter.setText(this.checkBoxAbc, filterAlphabeticallyText);
            CompoundButtonBindingAdapter.setChecked(this.checkBoxNewFirst, notFilterNewFirst);
            TextViewBindingAdapter.setText(this.checkBoxNewFirst, filterNewFirstText);
            TextViewBindingAdapter.setText(this.textDateFrom, dateFromText);
            TextViewBindingAdapter.setText(this.textDateTo, dateToText);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Listeners are attached only when bit 0x4 is set. The null InverseBindingListener
            // means toggles reach the filter only through the presenter callbacks.
            CompoundButtonBindingAdapter.setListeners(this.checkBoxAbc, mCallback75, (InverseBindingListener) null);
            CompoundButtonBindingAdapter.setListeners(this.checkBoxNewFirst, mCallback76, (InverseBindingListener) null);
            this.layoutFilterFrom.setOnClickListener(mCallback73);
            this.layoutFilterTo.setOnClickListener(mCallback74);
            this.textFilterApply.setOnClickListener(mCallback78);
            this.textFilterClear.setOnClickListener(mCallback77);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.obtadex.datumgroup.gis_ro_new.presenter.NewsFilterPresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;

        // Every case works on the local snapshot of mPresenter and does nothing when no presenter
        // is set. Ids 3 and 4 never arrive here, because they belong to the checkbox listeners.
        switch(sourceId) {
            case 1: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    // The date-from row (id 1) and the date-to row (id 2) share onSetDateClick and
                    // are told apart only by DateType.
                    presenter.onSetDateClick(com.obtadex.datumgroup.gis_ro_new.presenter.NewsFilterPresenter.DateType.FROM);
                }
                break;
            }
            case 2: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    presenter.onSetDateClick(com.obtadex.datumgroup.gis_ro_new.presenter.NewsFilterPresenter.DateType.TO);
                }
                break;
            }
            case 5: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    // Id 5 belongs to the clear text and id 6 to the apply text, so clearing and
                    // applying go through separate presenter methods.
                    presenter.onResetFilter();
                }
                break;
            }
            case 6: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    presenter.onApplyFilter();
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // presenter
        com.obtadex.datumgroup.gis_ro_new.presenter.NewsFilterPresenter presenter = mPresenter;
        // presenter
        com.obtadex.datumgroup.gis_ro_new.presenter.NewsFilterPresenter presenter1 = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // Both presenter locals hold the same snapshot of mPresenter; case 3 uses presenter1 and
        // case 4 uses presenter.
        boolean callbackArg_1_1 = false;
        // presenter != null
        boolean presenter1JavaLangObjectNull = false;

        switch(sourceId) {
            case 3: {
                callbackArg_1_1 = callbackArg_1;
                // presenter != null
                presenter1JavaLangObjectNull = (presenter1) != (null);
                if (presenter1JavaLangObjectNull) {

                    // Unchecked means alphabetical. For example, checking the box passes false to
                    // setAlphabetically, which matches the inverted state written in
                    // executeBindings.
                    presenter1.setAlphabetically(!(callbackArg_1_1));
                }
                break;
            }
            case 4: {
                callbackArg_1_1 = callbackArg_1;
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    // The same inversion applies to new-first: a checked box shows old items
                    // first, so setNewFirst receives false.
                    presenter.setNewFirst(!(callbackArg_1_1));
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
