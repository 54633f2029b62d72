/*
 * Binds one list row whose root view is a TextView: the row shows the description of a
 * RelatedTablesTypeCartogram item and passes clicks to a CartogramTablesPresenter. Each setter
 * stores its value, raises a bit in mDirtyFlags and asks the base class for a rebind.
 * executeBindings later takes and clears those bits under the lock and updates only the parts of
 * the view they cover. A single click listener is built in the constructor and attached on the
 * first bind, and it calls back into _internalCallbackOnClick, which reads the presenter and item
 * current at click time.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ListItemCartogramRelatedTableBindingImpl extends ListItemCartogramRelatedTableBinding implements com.obtadex.datumgroup.gis_ro_new.generated.callback.OnClickListener.Listener {

    /**
     * Both lookup tables are null because the row has no included layouts and no views found by id
     * alone, so mapBindings only fills the tagged slot.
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
     * Built once with source id 1 and kept for the life of the binding; every click on the title
     * reaches _internalCallbackOnClick through it.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback30;
    // 0x1 presenter, 0x2 item, 0x4 initial binding of the click listener
    private long mDirtyFlags = -1L;

    public ListItemCartogramRelatedTableBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns an array of 1 slot; slot 0 holds the root
        // TextView, which becomes title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ListItemCartogramRelatedTableBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are registered, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            ,(android.widget.TextView) bindings[0]
            );
        this.title.setTag(null);
        // Stores this binding on the root view so later lookups on that view return it instead of
        // building a new one.
        setRootTag(root);
        // listeners
        mCallback30 = new com.obtadex.datumgroup.gis_ro_new.generated.callback.OnClickListener(this, 1);
        // The callback must already exist here, because the first executeBindings, driven by bit
        // 0x4, attaches it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This assigns rather than ORs, so only 0x4 stays set; the 0x6 mask in executeBindings
        // still matches 0x4, so a full rebind refreshes both the listener and the text.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including 0x1 from setPresenter alone, even though no view
            // depends on it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 10 goes to setPresenter and id 5 to setItem; the cast throws ClassCastException for a
        // value of another type. Any other id returns false.
        if (10 == variableId) {
            setPresenter((com.obtadex.datumgroup.gis_ro_new.presenter.CartogramTablesPresenter) variable);
        }
        else if (5 == variableId) {
            setItem((com.obtadex.datumgroup.gis_ro_new.model.rest.relatedtypecartogram.RelatedTablesTypeCartogram) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.obtadex.datumgroup.gis_ro_new.presenter.CartogramTablesPresenter Presenter) {
        this.mPresenter = Presenter;
        // Raised under the same lock that executeBindings uses to copy and clear the flags, so a
        // bit set during a bind is kept for the next one.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setItem(@Nullable com.obtadex.datumgroup.gis_ro_new.model.rest.relatedtypecartogram.RelatedTablesTypeCartogram Item) {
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
     * Example: after construction the flags are 0x4, so the listener is attached and, since 0x4 &
     * 0x6 is nonzero, the text is set. A later setItem gives 0x2 and only the text changes. A
     * setPresenter alone gives 0x1, and 0x1 & 0x6 is 0, so nothing on screen changes.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copied and zeroed in one locked step so setters called while binding start a fresh
            // set of bits.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obtadex.datumgroup.gis_ro_new.presenter.CartogramTablesPresenter Presenter = mPresenter;
        com.obtadex.datumgroup.gis_ro_new.model.rest.relatedtypecartogram.RelatedTablesTypeCartogram Item = mItem;
        java.lang.String ItemDescription = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // With a null item ItemDescription stays null, so the title is cleared.
                if (Item != null) {
                    // read Item.description
                    ItemDescription = Item.getDescription();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.title.setOnClickListener(mCallback30);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // TextViewBindingAdapter.setText skips the update when the new text matches what is
            // already shown.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, ItemDescription);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.obtadex.datumgroup.gis_ro_new.presenter.CartogramTablesPresenter Presenter = mPresenter;
        // The item is not checked: a click before setItem passes null to onItemClickRelated.
        com.obtadex.datumgroup.gis_ro_new.model.rest.relatedtypecartogram.RelatedTablesTypeCartogram Item = mItem;
        // Presenter != null
        boolean PresenterJavaLangObjectNull = false;



        // With no presenter set, the click is ignored.
        PresenterJavaLangObjectNull = (Presenter) != (null);
        if (PresenterJavaLangObjectNull) {




            Presenter.onItemClickRelated(Item);
        }
    }



}
