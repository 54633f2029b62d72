/*
 * Binds one event row: the row's TextView shows the String in the Pair's second slot, and a click
 * on it passes the Pair's first slot to the presenter's openEvent. Each setter stores its value,
 * sets a bit in mDirtyFlags and asks for a rebind. executeBindings later reads and clears those
 * bits and updates only the views whose inputs changed. Bit 0x1 marks the presenter, 0x2 the item
 * and 0x4 a full refresh, and every access to mDirtyFlags happens under a lock on this object.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@SuppressWarnings("unchecked")
public class ListItemClusterEventsListBindingImpl extends ListItemClusterEventsListBinding implements com.obtadex.datumgroup.gis_ro_new.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    private final android.view.View.OnClickListener mCallback32;

    public ListItemClusterEventsListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 1 covers the one bound view, the root TextView, which mapBindings puts in
        // bindings[0].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ListItemClusterEventsListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        this.text.setTag(null);
        // The root is tagged with this binding so the binding can be found again from the view.
        setRootTag(root);
        // listeners
        mCallback32 = new com.obtadex.datumgroup.gis_ro_new.generated.callback.OnClickListener(this, 1);
        // This replaces the field's all-ones start value with 0x4, so the first pass both installs
        // the click listener and fills the text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x4 is enough to redo every view, because both masks in
                // executeBindings include that bit.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the presenter bit 0x1, which
            // executeBindings never tests.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 10 selects the presenter and id 5 the item. Any other id returns false, which tells
        // the caller the variable is not used by this layout. A value of the wrong type fails the
        // cast.
        if (10 == variableId) {
            setPresenter((com.obtadex.datumgroup.gis_ro_new.presenter.ClusterEventsListPresenter) variable);
        }
        else if (5 == variableId) {
            setItem((android.util.Pair) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.obtadex.datumgroup.gis_ro_new.presenter.ClusterEventsListPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // No view reads the presenter while binding, because the click handler reads
            // mPresenter when the click happens. This bit only keeps hasPendingBindings true until
            // the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setItem(@Nullable android.util.Pair Item) {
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
            // The flags are copied and cleared under the lock, so a setter that runs during this
            // pass sets a new bit for the next pass and no change is lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemSecond = null;
        com.obtadex.datumgroup.gis_ro_new.presenter.ClusterEventsListPresenter Presenter = mPresenter;
        android.util.Pair Item = mItem;
        java.lang.Object itemSecondJavaLangObject = null;

        // Example: after setItem alone the flags are 0x2, and 0x2 & 0x6 is nonzero, so the text is
        // refreshed, while the listener step, which needs 0x4, is skipped.
        if ((dirtyFlags & 0x6L) != 0) {



            // If the item is null, itemSecond stays null and that null is still passed to the
            // TextView. The cast below requires second to be a String or null.
            if (Item != null) {
                // read item.second
                itemSecondJavaLangObject = Item.second;
            }


            // read (item.second)
            itemSecond = (java.lang.String) itemSecondJavaLangObject;
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.text.setOnClickListener(mCallback32);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, itemSecond);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // presenter
        com.obtadex.datumgroup.gis_ro_new.presenter.ClusterEventsListPresenter Presenter = mPresenter;
        // item
        android.util.Pair Item = mItem;
        // presenter.openEvent(item.first)
        boolean Presenter_OpenEventItemObjectAndroidViewViewAndroidViewViewOnClickListenerAndroidViewViewOnClickListener = false;
        // presenter != null && item != null
        boolean presenterJavaLangObjectNull = ((Presenter) != (null)) && ((Item) != (null));
        // The click does nothing unless both a presenter and an item are set when the click
        // happens.
        if (presenterJavaLangObjectNull) {

            Presenter_OpenEventItemObjectAndroidViewViewAndroidViewViewOnClickListenerAndroidViewViewOnClickListener = true;
        }
        if (Presenter_OpenEventItemObjectAndroidViewViewAndroidViewViewOnClickListenerAndroidViewViewOnClickListener) {



            Presenter.openEvent(Item.first);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
