/*
 * Binds a number-filter row in two directions. The title shows the description of the item's
 * attribute, the edit field shows item.conditionValue, and FilterAdapter.textAndNumber receives
 * the spinner, the item and the edit field. Text the user types flows back into conditionValue
 * through editTextAttrChanged. Setters mark dirty bits and request a rebind, and executeBindings
 * applies only the blocks those bits select. The presenter is used only by the remove click.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtadex.datumgroup.gis_ro_new.R;

public class ListItemFilterNumberBindingImpl extends ListItemFilterNumberBinding implements com.obtadex.datumgroup.gis_ro_new.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // widget_wrap goes into slot 5 of the six-slot array. The constructor reads the card,
        // title, remove icon, spinner and edit field from slots 0 to 4.
        sViewsWithIds.put(R.id.widget_wrap, 5);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView rootCard;
    @NonNull
    private final android.widget.ImageView removeButton;
    @NonNull
    private final android.view.View.OnClickListener removeClickListener;
    // dirty bits: 0x1 item, 0x2 presenter, 0x4 full rebind
    private long mDirtyFlags = -1L;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener editTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs from the text watcher that executeBindings installs on the edit field. It reads the
        // field's current text and stores it in the current item.
        @Override
        public void onChange() {
            // Inverse of item.conditionValue
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edit);
            // localize variables for thread safety
            // item != null
            boolean itemJavaLangObjectNull = false;
            // item
            com.obtadex.datumgroup.gis_ro_new.model.FilterItem item = mItem;



            itemJavaLangObjectNull = (item) != (null);
            // With no item bound, the typed text is dropped.
            if (itemJavaLangObjectNull) {




                // This is a plain field write. It sets no dirty bit and requests no rebind, so the
                // item changes but the views are left as they are.
                item.conditionValue = callbackArg_0;
            }
        }
    };

    public ListItemFilterNumberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ListItemFilterNumberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order decides the casts: 3 is the spinner, 4 the edit field, 1 the title and 5 the
        // widget wrap.
        super(bindingComponent, root, 0
            , (android.widget.Spinner) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            );
        this.condition.setTag(null);
        this.edit.setTag(null);
        this.rootCard = (androidx.cardview.widget.CardView) bindings[0];
        this.rootCard.setTag(null);
        this.removeButton = (android.widget.ImageView) bindings[2];
        this.removeButton.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        removeClickListener = new com.obtadex.datumgroup.gis_ro_new.generated.callback.OnClickListener(this, 1);
        // Sets only bit 0x4. That covers both masks tested in executeBindings, so the first pass
        // also installs the text watcher and the click listener.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 5 is the item and id 10 the presenter; any other id returns false and nothing is
        // stored.
        if (5 == variableId) {
            setItem((com.obtadex.datumgroup.gis_ro_new.model.FilterItem) variable);
        }
        else if (10 == variableId) {
            setPresenter((com.obtadex.datumgroup.gis_ro_new.presenter.FilterPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.obtadex.datumgroup.gis_ro_new.model.FilterItem Item) {
        // The field is written before bit 0x1 is set, so the next pass reads the new item.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.obtadex.datumgroup.gis_ro_new.presenter.FilterPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Bit 0x2 is in neither the 0x5 nor the 0x4 mask, so a new presenter updates no view.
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
            // Reading and clearing the flags in one locked step means a setter that runs during
            // this pass sets a fresh bit and causes another pass.
            mDirtyFlags = 0;
        }
        com.obtadex.datumgroup.gis_ro_new.model.FilterItem item = mItem;
        java.lang.String itemConditionValue = null;
        java.lang.String itemAttributeDescription = null;
        com.obtadex.datumgroup.gis_ro_new.model.rest.Attribute itemAttribute = null;
        com.obtadex.datumgroup.gis_ro_new.presenter.FilterPresenter presenter = mPresenter;

        // Mask 0x5 means the item changed or a full rebind is due. Example: setItem alone gives
        // 0x1. Then 0x1 & 0x5 = 1 rebinds the spinner, edit field and title, while 0x1 & 0x4 = 0
        // leaves the watcher and click listener as they were.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null item leaves both the condition value and the description null, so the
                // edit field and the title get null text.
                if (item != null) {
                    // read item.conditionValue
                    itemConditionValue = item.conditionValue;
                    // read item.attribute
                    itemAttribute = item.attribute;
                }


                if (itemAttribute != null) {
                    // read item.attribute.description
                    itemAttributeDescription = itemAttribute.getDescription();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The adapter receives the edit field as well as the spinner, and it runs before the
            // edit field's text is set on the next line.
            com.obtadex.datumgroup.gis_ro_new.adapter.FilterAdapter.textAndNumber(this.condition, item, edit);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edit, itemConditionValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemAttributeDescription);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Installed once, on a full rebind. Only the after-change inverse listener is
            // supplied; the before-change, on-change and after-change callbacks are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextAttrChanged);
            this.removeButton.setOnClickListener(removeClickListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.obtadex.datumgroup.gis_ro_new.model.FilterItem item = mItem;
        // presenter
        com.obtadex.datumgroup.gis_ro_new.presenter.FilterPresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        presenterJavaLangObjectNull = (presenter) != (null);
        // Reads the presenter and the item when the click happens. Without a presenter the click
        // is ignored.
        if (presenterJavaLangObjectNull) {




            // The item is forwarded as it is, even when null.
            presenter.remove(item);
        }
    }
}
