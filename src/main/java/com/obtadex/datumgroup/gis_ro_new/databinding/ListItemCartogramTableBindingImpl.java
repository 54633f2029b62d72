/*
 * Binds a list row whose root view is a TextView: the row shows the description of a
 * TableSimpleModel and passes clicks to a CartogramTablesPresenter. Setters keep the value, set a
 * dirty bit and request a rebind. executeBindings then copies and clears the bits under the lock
 * and updates only the parts they mark. One click listener, built in the constructor and attached
 * on the first bind, forwards clicks to _internalCallbackOnClick, which reads the presenter and
 * item current at click time.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ListItemCartogramTableBindingImpl extends ListItemCartogramTableBinding implements com.obtadex.datumgroup.gis_ro_new.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null because the row has no included layouts and no id-only views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Built once with source id 1; every click on the title reaches _internalCallbackOnClick
     * through it.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback38;
    // 0x1 presenter, 0x2 item, 0x4 initial binding of the click listener
    private long mDirtyFlags = -1L;

    public ListItemCartogramTableBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings yields an array of 1 slot whose slot 0 is the root TextView used as title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ListItemCartogramTableBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are registered, so onFieldChange has nothing to react to.
        super(bindingComponent, root, 0
            ,(android.widget.TextView) bindings[0]
            );
        this.title.setTag(null);
        // Ties this binding to the root view so later lookups on that view return it.
        setRootTag(root);
        // listeners
        mCallback38 = new com.obtadex.datumgroup.gis_ro_new.generated.callback.OnClickListener(this, 1);
        // Must follow the callback's creation, since the first bind attaches it under bit 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites all bits with 0x4, which the 0x6 mask also matches, so the text is
                // refreshed too.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A pending presenter bit alone, 0x1, also reports true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 10 routes to setPresenter and id 5 to setItem; a wrong value type throws in the cast.
        // Other ids return false.
        if (10 == variableId) {
            setPresenter((com.obtadex.datumgroup.gis_ro_new.presenter.CartogramTablesPresenter) variable);
        }
        else if (5 == variableId) {
            setItem((com.obtadex.datumgroup.gis_ro_new.model.rest.TableSimpleModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.obtadex.datumgroup.gis_ro_new.presenter.CartogramTablesPresenter Presenter) {
        this.mPresenter = Presenter;
        // Same lock as executeBindings, so no bit raised during a bind is dropped.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setItem(@Nullable com.obtadex.datumgroup.gis_ro_new.model.rest.TableSimpleModel Item) {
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

    /**
     * Example: after construction, flags 0x4 attach the listener and set the text. After setItem,
     * flags 0x2 update only the text. After setPresenter alone, 0x1 & 0x6 is 0, so the view stays
     * as it is.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Zeroing in the same locked step lets setters that run during the bind queue a new
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obtadex.datumgroup.gis_ro_new.presenter.CartogramTablesPresenter Presenter = mPresenter;
        com.obtadex.datumgroup.gis_ro_new.model.rest.TableSimpleModel Item = mItem;
        java.lang.String ItemDescription = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // With a null item the description stays null and the title is cleared.
                if (Item != null) {
                    // read Item.description
                    ItemDescription = Item.getDescription();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.title.setOnClickListener(mCallback38);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The adapter skips setting text that matches what is already shown.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, ItemDescription);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.obtadex.datumgroup.gis_ro_new.presenter.CartogramTablesPresenter Presenter = mPresenter;
        // The item is passed as is; clicking before setItem sends null to onItemClickTable.
        com.obtadex.datumgroup.gis_ro_new.model.rest.TableSimpleModel Item = mItem;
        // Presenter != null
        boolean PresenterJavaLangObjectNull = false;



        // Without a presenter the click is dropped.
        PresenterJavaLangObjectNull = (Presenter) != (null);
        if (PresenterJavaLangObjectNull) {




            Presenter.onItemClickTable(Item);
        }
    }



}
