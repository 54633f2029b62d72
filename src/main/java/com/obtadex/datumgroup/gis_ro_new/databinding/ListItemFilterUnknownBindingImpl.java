/*
 * Binds one filter list row: a card whose title shows the description of the item's attribute, and
 * an image view that, when clicked, asks the presenter to remove the item. Setting the presenter
 * or the item stores it, marks a dirty bit and requests a rebind. executeBindings later reads and
 * clears those bits under the object lock and updates only the views the bits reach. Clicks go
 * through a generated listener built with source id 1, which calls back into
 * _internalCallbackOnClick; that method reads the current fields at click time.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ListItemFilterUnknownBindingImpl extends ListItemFilterUnknownBinding implements com.obtadex.datumgroup.gis_ro_new.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ListItemFilterUnknownBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and fills an array of 3 slots. No included layouts
        // and no id-only views are declared, so index 0 is the card, 1 the title and 2 the image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListItemFilterUnknownBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // The tag used to find this view during mapping is cleared once the view is held in a
        // field.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.title.setTag(null);
        // Ties this binding to the root view, so a later binding lookup on that view returns this
        // object.
        setRootTag(root);
        // listeners
        mCallback2 = new com.obtadex.datumgroup.gis_ro_new.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 acts as the full-rebind bit. It passes both the 0x6 mask (title text) and
                // the 0x4 check (click listener), so one pass after this sets every view. It
                // replaces the pending bits rather than OR-ing them, and 0x4 alone already reaches
                // every branch.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 10 routes to the presenter and 5 to the item, the same ids each setter passes to
        // notifyPropertyChanged. Any other id returns false, so the caller learns the variable
        // isn't used here.
        if (10 == variableId) {
            setPresenter((com.obtadex.datumgroup.gis_ro_new.presenter.FilterPresenter) variable);
        }
        else if (5 == variableId) {
            setItem((com.obtadex.datumgroup.gis_ro_new.model.FilterItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.obtadex.datumgroup.gis_ro_new.presenter.FilterPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x1 is tested by no branch of executeBindings, so a presenter change alone
            // updates no view. The presenter is read only when a click arrives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setItem(@Nullable com.obtadex.datumgroup.gis_ro_new.model.FilterItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x2 falls inside the 0x6 mask, so the title is recomputed on the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 no observable fields are registered, so no field change
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter running during this pass sets fresh
        // bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obtadex.datumgroup.gis_ro_new.presenter.FilterPresenter presenter = mPresenter;
        com.obtadex.datumgroup.gis_ro_new.model.FilterItem item = mItem;
        java.lang.String androidItemAttributeDescription = null;
        com.obtadex.datumgroup.gis_ro_new.model.rest.Attribute androidItemAttribute = null;

        // Example: after only setItem, flags are 0x2. Since 0x2 & 0x6 is nonzero the description
        // is read and applied, while 0x2 & 0x4 is zero, so the listener is not reattached.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null item, or an item with a null attribute, leaves the description null, and
                // the title is then set to null.
                if (item != null) {
                    // read item.attribute
                    androidItemAttribute = item.attribute;
                }


                if (androidItemAttribute != null) {
                    // read item.attribute.description
                    androidItemAttributeDescription = androidItemAttribute.getDescription();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener never changes, so it is attached only on a full rebind.
            this.mboundView2.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, androidItemAttributeDescription);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.obtadex.datumgroup.gis_ro_new.presenter.FilterPresenter presenter = mPresenter;
        // item
        com.obtadex.datumgroup.gis_ro_new.model.FilterItem item = mItem;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // With no presenter the click is ignored; the item is passed as it stands, which may be
        // null.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            presenter.remove(item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
