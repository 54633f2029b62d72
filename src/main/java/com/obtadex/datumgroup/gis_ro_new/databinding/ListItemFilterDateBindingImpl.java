/*
 * Binds the date filter row. The title shows the attribute description, the value text shows
 * item.conditionValue, and FilterAdapter.date receives the spinner, item, value view and edit
 * button together. Edits to the value text flow back through an inverse listener into
 * item.conditionValue, and a click on the image asks the presenter to remove the item. Setters OR
 * bit 0x1 (item) or 0x2 (presenter) into mDirtyFlags and request a rebind, invalidateAll sets 0x4,
 * and executeBindings takes and clears the mask before updating views.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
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

public class ListItemFilterDateBindingImpl extends ListItemFilterDateBinding implements com.obtadex.datumgroup.gis_ro_new.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The wrapper and edit button carry no binding expressions, so mapBindings finds them by
        // id and stores them in slots 5 and 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.widget_wrap, 5);
        sViewsWithIds.put(R.id.edit, 6);
    }
    // views
    @NonNull
    private final CardView mboundView0;
    @NonNull
    private final ImageView mboundView2;
    // listeners
    private final View.OnClickListener mCallback47;
    // Inverse Binding Event Handlers
    private InverseBindingListener valueandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the value text changes: the current text is read as a String and written to
        // whichever item is bound at that moment; with no item bound, the edit is dropped.
        @Override
        public void onChange() {
            // Inverse of item.conditionValue
            java.lang.String itemConditionValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(value);
            // item
            com.obtadex.datumgroup.gis_ro_new.model.FilterItem Item = mItem;
            // item != null
            boolean itemJavaLangObjectNull = false;



            itemJavaLangObjectNull = (Item) != (null);
            if (itemJavaLangObjectNull) {




                // The field is written directly rather than through setItem, so no dirty bit is
                // set and no rebind follows.
                Item.conditionValue = ((java.lang.String) (itemConditionValue));
            }
        }
    };

    public ListItemFilterDateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 card, 1 title, 2 remove image, 3 condition spinner, 4 value, plus the two
        // id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ListItemFilterDateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Spinner) bindings[3]
            , (ImageButton) bindings[6]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[5]
            );
        // Only views found by tag have their tags cleared; the wrapper and edit button were found
        // by id.
        this.condition.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.title.setTag(null);
        this.value.setTag(null);
        setRootTag(root);
        // listeners
        mCallback47 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 sits inside both masks tested in executeBindings (0x5 and 0x4), so it alone
                // refreshes every view.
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
     * Bit 0x2 matches neither mask in executeBindings (0x2 & 0x5 and 0x2 & 0x4 are both 0), so a
     * new presenter updates no view; the click handler reads mPresenter when clicked and so still
     * sees it.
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
        // Copying and zeroing under the lock lets a setter that runs mid-binding set a fresh bit
        // for the next pass.
        long dirtyFlags = 0;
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



                // A null item leaves both the value text and the title null.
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

            FilterAdapter.date(this.condition, Item, this.value, this.edit);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, bindingItemAttributeDescription);
            // On the first pass this text is set before the watcher below is attached, so the
            // initial value is not echoed back into the item.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.value, bindingItemConditionValue);
        }
        // Only invalidateAll sets 0x4, so the click listener and the text watcher are attached
        // once per full refresh.
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            this.mboundView2.setOnClickListener(mCallback47);
            // Only the inverse listener is passed; the before, on and after callbacks are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.value, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, valueandroidTextAttrChanged);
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



        // A click with no presenter does nothing; otherwise the item bound at click time, possibly
        // null, is handed to remove.
        presenterJavaLangObjectNull = (Presenter) != (null);
        if (presenterJavaLangObjectNull) {


            Presenter.remove(Item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
