/*
 * Binds a list row whose root view is a TextView: the row shows the layerName of a CartogramLegend
 * and passes clicks to a CartogramListPresenter. Setters store a value, raise a dirty bit and
 * request a rebind. executeBindings copies and clears the bits under the lock, then refreshes the
 * listener and text only where the bits call for it. A single click listener built in the
 * constructor forwards clicks to _internalCallbackOnClick, which reads the presenter and item
 * current at click time.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ListItemCartogramSaveBindingImpl extends ListItemCartogramSaveBinding implements com.obtadex.datumgroup.gis_ro_new.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts and no id-only views, so mapBindings only collects the tagged root.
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
     * Created once with source id 1 and reused for every click; it routes to
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback51;
    // 0x1 presenter, 0x2 item, 0x4 initial binding of the click listener
    private long mDirtyFlags = -1L;

    public ListItemCartogramSaveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has 1 slot; slot 0 is the root TextView handed to the parent as
        // title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ListItemCartogramSaveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            ,(android.widget.TextView) bindings[0]
            );
        this.title.setTag(null);
        // Stores this binding on the root view so lookups on that view find it.
        setRootTag(root);
        // listeners
        mCallback51 = new com.obtadex.datumgroup.gis_ro_new.generated.callback.OnClickListener(this, 1);
        // Runs after the callback exists, because the first bind attaches it when bit 0x4 is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // After this only 0x4 is set; since 0x4 & 0x6 is nonzero, the full rebind also
                // refreshes the text.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is waiting, including 0x1 from a presenter change that
            // updates no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 10 selects setPresenter and id 5 selects setItem; a value of the wrong type fails in
        // the cast. Unknown ids return false.
        if (10 == variableId) {
            setPresenter((com.obtadex.datumgroup.gis_ro_new.presenter.CartogramListPresenter) variable);
        }
        else if (5 == variableId) {
            setItem((com.obtadex.datumgroup.gis_ro_new.model.CartogramLegend) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.obtadex.datumgroup.gis_ro_new.presenter.CartogramListPresenter Presenter) {
        this.mPresenter = Presenter;
        // Locked so the bit cannot be lost while executeBindings is copying and clearing the
        // flags.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setItem(@Nullable com.obtadex.datumgroup.gis_ro_new.model.CartogramLegend Item) {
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
     * Example: flags 0x4 from construction attach the listener and set the text. Flags 0x2 from
     * setItem only reset the text. Flags 0x1 from setPresenter match neither 0x4 nor 0x6, so this
     * pass changes nothing on screen.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Setters called during this bind raise bits in the now-zeroed field and schedule
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obtadex.datumgroup.gis_ro_new.presenter.CartogramListPresenter Presenter = mPresenter;
        com.obtadex.datumgroup.gis_ro_new.model.CartogramLegend Item = mItem;
        java.lang.String ItemLayerName = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // Reads the public layerName field directly; with a null item the title is
                // cleared.
                if (Item != null) {
                    // read Item.layerName
                    ItemLayerName = Item.layerName;
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.title.setOnClickListener(mCallback51);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // setText leaves the view alone when the text is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, ItemLayerName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.obtadex.datumgroup.gis_ro_new.presenter.CartogramListPresenter Presenter = mPresenter;
        // The item goes to onItemClick unchecked, so a click before setItem sends null.
        com.obtadex.datumgroup.gis_ro_new.model.CartogramLegend Item = mItem;
        // Presenter != null
        boolean PresenterJavaLangObjectNull = false;



        // No presenter means the click does nothing.
        PresenterJavaLangObjectNull = (Presenter) != (null);
        if (PresenterJavaLangObjectNull) {




            Presenter.onItemClick(Item);
        }
    }



}
