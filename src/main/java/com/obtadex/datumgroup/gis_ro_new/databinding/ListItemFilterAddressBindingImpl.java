/*
 * Binds one address filter row in two directions: FilterItem values flow into the views, and text
 * typed into the edit field flows back into item.conditionValue. Setters set dirty bits and
 * request a rebind. executeBindings takes and clears the bits under the lock and refreshes the
 * spinner, edit text and title when the item or full-invalidation bit is set. On full invalidation
 * it also attaches the text watcher and the delete-button callback, both of which read mItem and
 * mPresenter when they fire.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.model.FilterItem;
import com.obtadex.datumgroup.gis_ro_new.presenter.FilterPresenter;

public class ListItemFilterAddressBindingImpl extends ListItemFilterAddressBinding implements com.obtadex.datumgroup.gis_ro_new.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // widget_wrap is found by id and stored at index 5; the other slots hold views with
        // binding markers.
        sViewsWithIds.put(R.id.widget_wrap, 5);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView cardView;
    @NonNull
    private final android.widget.ImageView deleteButton;
    @NonNull
    private final android.view.View.OnClickListener clickCallback;

    public ListItemFilterAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the card root, 1 the title, 2 the delete button, 3 the condition
        // spinner, 4 the edit field and 5 the widget wrap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ListItemFilterAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Spinner) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            );
        this.condition.setTag(null);
        this.edit.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.deleteButton = (android.widget.ImageView) bindings[2];
        this.deleteButton.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new com.obtadex.datumgroup.gis_ro_new.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is part of the 0x5 item mask and is also the only bit that installs the
                // listeners, so this refreshes everything.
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
        // Id 5 maps to item and id 10 to presenter; other ids return false, and a wrong type fails
        // the cast.
        if (5 == variableId) {
            setItem((FilterItem) variable);
        }
        else if (10 == variableId) {
            setPresenter((FilterPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable FilterItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable FilterPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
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
            mDirtyFlags = 0;
        }
        FilterItem item = mItem;
        FilterPresenter presenter = mPresenter;
        // read item.conditionValue
        java.lang.String itemConditionValue = null;
        // read item.attribute.description
        java.lang.String itemAttributeDescription = null;
        // Mask 0x5 is item bit 0x1 or invalidate bit 0x4. A null item leaves the attribute and
        // condition value null, and a null attribute leaves the description null.
        if ((dirtyFlags & 0x5L) != 0) {
            // read item.attribute
            com.obtadex.datumgroup.gis_ro_new.model.rest.Attribute itemAttribute = null;

            if (item != null) {
                // read item.attribute
                itemAttribute = item.attribute;
                // read item.conditionValue
                itemConditionValue = item.conditionValue;
            }


            if (itemAttribute != null) {
                // read item.attribute.description
                itemAttributeDescription = itemAttribute.getDescription();
            }
        }

        if ((dirtyFlags & 0x5L) != 0) {

            // The adapter gets the spinner, the whole item (possibly null) and the edit field, and
            // it runs before the edit text is set from conditionValue.
            com.obtadex.datumgroup.gis_ro_new.adapter.FilterAdapter.textAndNumber(this.condition, item, this.edit);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edit, itemConditionValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemAttributeDescription);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Only the after-change hook is set, to editTextAttrChanged; installing it only on
            // full invalidation is enough because it reads mItem each time it fires.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextAttrChanged);
            this.deleteButton.setOnClickListener(clickCallback);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        FilterPresenter presenter = mPresenter;
        // item
        FilterItem item = mItem;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        presenterJavaLangObjectNull = (presenter) != (null);
        // A null presenter makes the click do nothing; a null item is passed to remove as is.
        if (presenterJavaLangObjectNull) {


            presenter.remove(item);
        }
    }
    private androidx.databinding.InverseBindingListener editTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back to item.conditionValue
            // localize variables for thread safety
            // item
            com.obtadex.datumgroup.gis_ro_new.model.FilterItem item = mItem;
            // item != null
            boolean itemJavaLangObjectNull = false;
            // edit.getTextString()
            java.lang.String editGetTextString = null;



            itemJavaLangObjectNull = (item) != (null);
            // With a null item the typed text is dropped; otherwise the field's current text
            // replaces conditionValue.
            if (itemJavaLangObjectNull) {




                // read edit.getTextString()
                editGetTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edit);

                // The field is assigned directly, so typing sets no dirty bit and causes no
                // rebind.
                item.conditionValue = editGetTextString;
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): presenter
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
