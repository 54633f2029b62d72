/*
 * Renders a District into a row with a title and a switch, and forwards title clicks and switch
 * toggles to the StatisticPresenter. Each setter stores its value, ORs a bit into mDirtyFlags and
 * requests a rebind. executeBindings copies and clears the bits under the lock and updates only
 * the views tied to them. Here bit 0x1 is the presenter, 0x2 the item and 0x4 a full refresh that
 * also attaches both listeners. Both callbacks read the presenter and the item at the moment of
 * the event.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ListItemStatisticDistrictBindingImpl extends ListItemStatisticDistrictBinding implements com.obtadex.datumgroup.gis_ro_new.generated.callback.OnClickListener.Listener, com.obtadex.datumgroup.gis_ro_new.generated.callback.OnCheckedChangeListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null, so the three slots come from the layout's bound views alone: the root LinearLayout at
     * 0, the title at 1 and the switch at 2.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The switch is not exposed the way title is. Its checked state is driven from
     * item.isChecked(), and its toggles go to mCallback42.
     */
    @NonNull
    private final androidx.appcompat.widget.SwitchCompat mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback41;
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback42;

    public ListItemStatisticDistrictBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListItemStatisticDistrictBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.SwitchCompat) bindings[2];
        this.mboundView2.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback41 = new com.obtadex.datumgroup.gis_ro_new.generated.callback.OnClickListener(this, 1);
        // Source ids 1 and 2 tell the two callbacks apart. Each handler below ignores sourceId
        // because it has its own method.
        mCallback42 = new com.obtadex.datumgroup.gis_ro_new.generated.callback.OnCheckedChangeListener(this, 2);
        // Replaces the all-ones field initializer with the full-refresh bit, so the first pass
        // both draws the item and attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses assignment, not OR. 0x4 alone passes both the 0x6 render test and the
                // listener test, so pending bits need not be kept.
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
        boolean variableSet = true;
        // Ids 10 and 5 match the ids that setPresenter and setItem pass to notifyPropertyChanged.
        // Any other id returns false.
        if (10 == variableId) {
            setPresenter((com.obtadex.datumgroup.gis_ro_new.presenter.StatisticPresenter) variable);
        }
        else if (5 == variableId) {
            setItem((com.obtadex.datumgroup.gis_ro_new.model.District) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.obtadex.datumgroup.gis_ro_new.presenter.StatisticPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Sets the presenter bit, but no view depends on it, so a presenter-only change leaves
            // the row as drawn. The next click or toggle picks up the new presenter.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setItem(@Nullable com.obtadex.datumgroup.gis_ro_new.model.District Item) {
        this.mItem = Item;
        synchronized(this) {
            // Sets the item bit. executeBindings tests 0x6, so either this bit or a full refresh
            // redraws the title and the switch.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears under the lock, so a setter called during this pass queues another
            // pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obtadex.datumgroup.gis_ro_new.presenter.StatisticPresenter presenter = mPresenter;
        boolean itemChecked = false;
        java.lang.String itemStatDataName = null;
        com.obtadex.datumgroup.gis_ro_new.model.rest.StatData itemStatData = null;
        com.obtadex.datumgroup.gis_ro_new.model.District item = mItem;

        if ((dirtyFlags & 0x6L) != 0) {



                // A two-level null guard: a null item or a null statData leaves the title text
                // null. For example, an item with checked true and no statData gives no title text
                // and a checked switch.
                if (item != null) {
                    // read item.checked
                    itemChecked = item.isChecked();
                    // read item.statData
                    itemStatData = item.getStatData();
                }


                if (itemStatData != null) {
                    // read item.statData.name
                    itemStatDataName = itemStatData.getName();
                }
        }
        if ((0x6L & dirtyFlags) != 0) {

            // On the first pass setChecked comes before the listener is attached, so the initial
            // state is not reported. On later item changes, a value that differs from the switch's
            // current state fires mCallback42 and reaches onCheckChanged.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView2, itemChecked);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemStatDataName);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Both listeners are attached only on the full-refresh pass, since the listener
            // objects never change.
            this.title.setOnClickListener(mCallback41);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView2, mCallback42, (androidx.databinding.InverseBindingListener)null);
        }
    }
    /**
     * Forwards a title click to presenter.onItemClick with the current item, which may be null.
     * Only a null presenter stops the call.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // item
        com.obtadex.datumgroup.gis_ro_new.model.District item = mItem;
        // presenter
        com.obtadex.datumgroup.gis_ro_new.presenter.StatisticPresenter presenter = mPresenter;



        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            presenter.onItemClick(item);
        }
    }
    /**
     * Forwards the new checked state to presenter.onCheckChanged with the current item, which may
     * be null. Nothing happens when the presenter is null.
     */
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // item
        com.obtadex.datumgroup.gis_ro_new.model.District item = mItem;
        // presenter
        com.obtadex.datumgroup.gis_ro_new.presenter.StatisticPresenter presenter = mPresenter;



        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            presenter.onCheckChanged(item, callbackArg_1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
