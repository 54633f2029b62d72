/*
 * Binds the foreign-key filter row. The title shows the attribute description, the edit field
 * shows item.conditionValue, and FilterAdapter.textAndNumber receives the spinner, item and edit
 * field. Typing in the edit field is copied back into item.conditionValue through an inverse
 * listener, and a click on the image asks the presenter to remove the item. Setters OR 0x1 (item)
 * or 0x2 (presenter) into mDirtyFlags and request a rebind; invalidateAll sets 0x4;
 * executeBindings consumes the mask and updates only the matching views.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.adapter.FilterAdapter;
import com.obtadex.datumgroup.gis_ro_new.generated.callback.OnClickListener;
import com.obtadex.datumgroup.gis_ro_new.model.FilterItem;
import com.obtadex.datumgroup.gis_ro_new.model.rest.Attribute;
import com.obtadex.datumgroup.gis_ro_new.presenter.FilterPresenter;

public class ListItemFilterForeignKeyBindingImpl extends ListItemFilterForeignKeyBinding implements com.obtadex.datumgroup.gis_ro_new.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the wrapper lacks a binding expression, so it alone is found by id, into slot 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.widget_wrap, 5);
    }
    // views
    @NonNull
    private final CardView mboundView0;
    @NonNull
    private final ImageView mboundView2;
    // listeners
    private final View.OnClickListener mCallback5;
    // Inverse Binding Event Handlers
    private InverseBindingListener editandroidTextAttrChanged = new InverseBindingListener() {
        // Fires on each text change of the edit field and writes the text, as a String, into the
        // item bound at that moment; nothing is stored when no item is bound.
        @Override
        public void onChange() {
            // Inverse of item.conditionValue
            java.lang.String itemConditionValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edit);
            // item
            com.obtadex.datumgroup.gis_ro_new.model.FilterItem Item = mItem;
            // item != null
            boolean itemJavaLangObjectNull = false;



            itemJavaLangObjectNull = (Item) != (null);
            if (itemJavaLangObjectNull) {




                // A direct field write, not setItem, so the edit does not mark the binding dirty
                // or trigger another rebind.
                Item.conditionValue = ((java.lang.String) (itemConditionValue));
            }
        }
    };

    public ListItemFilterForeignKeyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 card, 1 title, 2 remove image, 3 condition spinner, 4 edit field, 5
        // wrapper.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ListItemFilterForeignKeyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Spinner) bindings[3]
            , (EditText) bindings[4]
            , (TextView) bindings[1]
            , (LinearLayout) bindings[5]
            );
        this.condition.setTag(null);
        // The edit field, unlike the wrapper, was found by tag, so its tag is cleared here.
        this.edit.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Both view blocks test masks that include 0x4 (0x5 and 0x4), so this single bit
                // refreshes all of them.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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

    public void setItem(@Nullable FilterItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * The presenter bit 0x2 is in neither mask of executeBindings, so this only stores the value;
     * the click handler picks it up when clicked.
     */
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
        // Take-and-clear under the lock keeps a concurrent setter's bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FilterItem Item = mItem;
        FilterPresenter Presenter = mPresenter;
        String bindingItemConditionValue = null;
        Attribute bindingItemAttribute = null;
        String bindingItemAttributeDescription = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // When the item is null, both the edit text and the title are set to null.
                if (Item != null) {
                    // read item.conditionValue
                    bindingItemConditionValue = Item.conditionValue;
                    // read item.attribute
                    bindingItemAttribute = Item.attribute;
                }


                if (bindingItemAttribute != null) {
                    // read item.attribute.description
                    bindingItemAttributeDescription = bindingItemAttribute.getDescription();
                }
        }
        // batch finished

        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            FilterAdapter.textAndNumber(this.condition, Item, this.edit);
            // On the first pass the text is set before the watcher is attached in the 0x4 block,
            // so the starting value is not written back to the item.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edit, bindingItemConditionValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, bindingItemAttributeDescription);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editandroidTextAttrChanged);
            // Attached only when 0x4 is set, that is, once per invalidateAll.
            this.mboundView2.setOnClickListener(mCallback5);
        }
    }
    // Listener Stub Implementations
    // callback impl #1
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // localize variables for thread safety
        // item
        com.obtadex.datumgroup.gis_ro_new.model.FilterItem Item = mItem;
        // presenter
        com.obtadex.datumgroup.gis_ro_new.presenter.FilterPresenter Presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // A null presenter makes the click a no-op; the item is read at click time and may be
        // null.
        presenterJavaLangObjectNull = (Presenter) != (null);
        if (presenterJavaLangObjectNull) {


            Presenter.remove(Item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
