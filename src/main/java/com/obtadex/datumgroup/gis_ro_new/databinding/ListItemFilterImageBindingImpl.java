/*
 * Binds one image-filter row. The title shows the description of the item's attribute,
 * FilterAdapter.image sets up the condition spinner, and the remove icon sends clicks to the
 * presenter. The setters store a value, set a dirty bit and request a rebind. executeBindings
 * later takes and clears those bits under the lock and updates only the views whose inputs
 * changed. The presenter is never written into a view and is read only when the remove icon is
 * clicked. The constructor maps the layout into a five-slot array and then calls invalidateAll, so
 * the first pass binds everything, including the click listener.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtadex.datumgroup.gis_ro_new.R;

/**
 * Implementing the click-callback Listener makes this binding the target of removeClickListener,
 * so remove clicks end up in _internalCallbackOnClick.
 */
public class ListItemFilterImageBindingImpl extends ListItemFilterImageBinding implements com.obtadex.datumgroup.gis_ro_new.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only widget_wrap is found by id, and it goes into slot 4 of the five-slot array that
        // mapBindings fills. The constructor reads the other views from slots 0 to 3.
        sViewsWithIds.put(R.id.widget_wrap, 4);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView rootCard;
    @NonNull
    private final android.widget.ImageView removeButton;
    @NonNull
    private final android.view.View.OnClickListener removeClickListener;
    // dirty bits: 0x1 presenter, 0x2 item, 0x4 full rebind
    private long mDirtyFlags = -1L;

    public ListItemFilterImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListItemFilterImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts depend on slot order: 3 is the condition spinner, 1 the title and 4 the widget
        // wrap. Slot 0 is the root card and slot 2 the remove icon. If a view moves to another
        // slot, its cast here fails.
        super(bindingComponent, root, 0
            , (android.widget.Spinner) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.condition.setTag(null);
        this.rootCard = (androidx.cardview.widget.CardView) bindings[0];
        this.rootCard.setTag(null);
        this.removeButton = (android.widget.ImageView) bindings[2];
        this.removeButton.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        removeClickListener = new com.obtadex.datumgroup.gis_ro_new.generated.callback.OnClickListener(this, 1);
        // The starting flag value of -1 is replaced by 0x4 here. That is enough for a full first
        // pass, because both update blocks in executeBindings test bit 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from any setter or invalidateAll call until executeBindings sets the
            // flags back to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 10 selects the presenter and id 5 the item. Any other id returns false, and a value
        // of the wrong type makes the cast throw ClassCastException.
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

    @Override
    public void setPresenter(@Nullable com.obtadex.datumgroup.gis_ro_new.presenter.FilterPresenter Presenter) {
        // The field is written before its dirty bit is set, so any pass that sees bit 0x1 also
        // sees the new presenter.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Bit 0x1 is in neither mask tested by executeBindings, so a new presenter changes no
        // view. It takes effect only at the next click.
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable com.obtadex.datumgroup.gis_ro_new.model.FilterItem Item) {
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
            // The flags are read and cleared together under the lock. A setter that runs after
            // this point sets a fresh bit and requests another pass, so its change is not lost.
            mDirtyFlags = 0;
        }
        com.obtadex.datumgroup.gis_ro_new.presenter.FilterPresenter presenter = mPresenter;
        com.obtadex.datumgroup.gis_ro_new.model.FilterItem item = mItem;
        java.lang.String itemAttributeDescription = null;
        com.obtadex.datumgroup.gis_ro_new.model.rest.Attribute itemAttribute = null;

        // Mask 0x6 means the item changed or a full rebind is due. Example: after setItem alone
        // the flags are 0x2. Then 0x2 & 0x6 = 2, so the condition and title update, while 0x2 &
        // 0x4 = 0, so the click listener is not set again.
        if ((dirtyFlags & 0x6L) != 0) {



                // If the item is null or has no attribute, the description stays null. The title
                // is then set to null text, and FilterAdapter.image still receives the item, which
                // may be null.
                if (item != null) {
                    // read item.attribute
                    itemAttribute = item.attribute;
                }


                if (itemAttribute != null) {
                    // read item.attribute.description
                    itemAttributeDescription = itemAttribute.getDescription();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            com.obtadex.datumgroup.gis_ro_new.adapter.FilterAdapter.image(this.condition, item);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemAttributeDescription);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Set only on a full rebind, which the constructor guarantees. The listener object
            // itself never changes.
            this.removeButton.setOnClickListener(removeClickListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.obtadex.datumgroup.gis_ro_new.presenter.FilterPresenter presenter = mPresenter;
        // item
        com.obtadex.datumgroup.gis_ro_new.model.FilterItem item = mItem;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        presenterJavaLangObjectNull = (presenter) != (null);
        // The presenter and the item are read at click time, not at bind time. With no presenter
        // the click does nothing. sourceId is not checked because this binding creates only one
        // callback, with id 1.
        if (presenterJavaLangObjectNull) {




            // The item is passed on without a null check and may be null.
            presenter.remove(item);
        }
    }
}
