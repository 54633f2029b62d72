/*
 * Binds a group row. The title shows the group's name, and the checkbox shows whether the
 * presenter reports the group as contained. Setters record which input changed in mDirtyFlags and
 * request a rebind. executeBindings then refreshes only the views that depend on the changed
 * inputs. Two click listeners route through _internalCallbackOnClick by source id: tapping the
 * card calls showList, and tapping the checkbox calls addGroupOnMap with the new checked state.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ListItemUserLayersGroupBindingImpl extends ListItemUserLayersGroupBinding implements com.obtadex.datumgroup.gis_ro_new.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, mapBindings finds all three slots from the view tree itself.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;

    public ListItemUserLayersGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root CardView, 1 the title TextView, and 2 the groupSelect
        // CheckBox.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListItemUserLayersGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.groupSelect.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback21 = new com.obtadex.datumgroup.gis_ro_new.generated.callback.OnClickListener(this, 2);
        mCallback20 = new com.obtadex.datumgroup.gis_ro_new.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with the invalidateAll bit, which is inside every mask tested
                // in executeBindings.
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
        // Id 10 is routed to setPresenter and id 5 to setItem. Any other id returns false and
        // changes nothing.
        if (10 == variableId) {
            setPresenter((com.obtadex.datumgroup.gis_ro_new.presenter.UserLayersGroupPresenter) variable);
        }
        else if (5 == variableId) {
            setItem((com.obtadex.datumgroup.gis_ro_new.model.rest.Group) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.obtadex.datumgroup.gis_ro_new.presenter.UserLayersGroupPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setItem(@Nullable com.obtadex.datumgroup.gis_ro_new.model.rest.Group Item) {
        this.mItem = Item;
        synchronized(this) {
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
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so a bit set by a concurrent setter
            // survives for the next pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // presenter
        com.obtadex.datumgroup.gis_ro_new.presenter.UserLayersGroupPresenter presenter = mPresenter;
        // presenter.isContains(item)
        boolean presenterIsContainsItem = false;
        // item
        com.obtadex.datumgroup.gis_ro_new.model.rest.Group item = mItem;
        // item.name
        java.lang.String itemName = null;

        // The checked state depends on both presenter and item, so mask 0x7 reruns isContains on
        // any bit. safeUnbox turns the null from a missing presenter into false, so the box ends
        // up unchecked.
        if ((dirtyFlags & 0x7L) != 0) {


                // read presenter.isContains(item)
                presenterIsContainsItem = androidx.databinding.ViewDataBinding.safeUnbox(presenter != null ? presenter.isContains(item) : null);
        }
        // The title depends only on the item, so mask 0x6 skips it when only the presenter
        // changed. For example, 0x1 & 0x6 = 0. A null item gives a null title.
        if ((dirtyFlags & 0x6L) != 0) {



                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // Each pass that reaches this line replaces whatever check state the user left with
            // the isContains result.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.groupSelect, presenterIsContainsItem);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on full invalidation. Both listeners read presenter and item at click
            // time, so later setter calls need no reattachment.
            this.groupSelect.setOnClickListener(mCallback21);
            this.mboundView0.setOnClickListener(mCallback20);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemName);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.obtadex.datumgroup.gis_ro_new.presenter.UserLayersGroupPresenter presenter = mPresenter;
                // item
                com.obtadex.datumgroup.gis_ro_new.model.rest.Group item = mItem;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    // A tap on the card hands the current item to showList. Without a presenter
                    // the tap is ignored.
                    presenter.showList(item);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // groupSelect != null
                boolean groupSelectJavaLangObjectNull = false;
                // groupSelect.isChecked()
                boolean groupSelectIsChecked = false;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.obtadex.datumgroup.gis_ro_new.presenter.UserLayersGroupPresenter presenter = mPresenter;
                // item
                com.obtadex.datumgroup.gis_ro_new.model.rest.Group item = mItem;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    groupSelectJavaLangObjectNull = (groupSelect) != (null);
                    if (groupSelectJavaLangObjectNull) {


                        // A CheckBox toggles itself before its click listener runs, so isChecked
                        // returns the new state, which is passed to addGroupOnMap.
                        groupSelectIsChecked = groupSelect.isChecked();
                        presenter.addGroupOnMap(item, groupSelectIsChecked);
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): item
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
