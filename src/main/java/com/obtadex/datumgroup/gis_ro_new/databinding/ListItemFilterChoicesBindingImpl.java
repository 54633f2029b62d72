/*
 * Binds one filter row for a choice attribute. The title shows the attribute description,
 * FilterAdapter.choices fills the nested RecyclerView from the item and presenter, and clicking
 * the image asks the presenter to remove the item. setItem and setPresenter store their value, OR
 * a bit into mDirtyFlags and request a rebind; executeBindings later takes and clears the whole
 * mask and touches only the views whose inputs changed. Bit 0x1 stands for the item, 0x2 for the
 * presenter and 0x4 for a full refresh set by invalidateAll, which the constructor calls so the
 * first pass binds everything.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ListItemFilterChoicesBindingImpl extends ListItemFilterChoicesBinding implements com.obtadex.datumgroup.gis_ro_new.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because no view is looked up by id; mapBindings locates all four views through their
     * binding tags.
     */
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
    private final View.OnClickListener mCallback56;

    public ListItemFilterChoicesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns a four-slot array: 0 is the card root, 1 the title, 2 the remove
        // image and 3 the nested list, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListItemFilterChoicesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.list.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback56 = new com.obtadex.datumgroup.gis_ro_new.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because every view block in executeBindings tests a
                // mask containing 0x4, so 0x4 alone refreshes the list, the click listener, the
                // visibility and the title.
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

    /**
     * Ids 5 and 10 are the same ids passed to notifyPropertyChanged below; any other id returns
     * false so the caller knows this layout has no such variable.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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

    public void setItem(@Nullable com.obtadex.datumgroup.gis_ro_new.model.FilterItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.obtadex.datumgroup.gis_ro_new.presenter.FilterPresenter Presenter) {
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
        // The mask is copied and zeroed under the lock, so a setter that runs while views are
        // being updated sets a fresh bit for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int bindingItemAttributeInt0P8Visible = 0;
        com.obtadex.datumgroup.gis_ro_new.model.rest.Attribute bindingItemAttribute = null;
        java.lang.String bindingItemAttributeDescription = null;
        com.obtadex.datumgroup.gis_ro_new.model.FilterItem Item = mItem;
        com.obtadex.datumgroup.gis_ro_new.presenter.FilterPresenter Presenter = mPresenter;
        java.lang.String bindingItemAttributeName = null;

        // 0x7 means any of item, presenter or full refresh; the inner 0x5 test skips the text work
        // when only the presenter changed (0x2 & 0x5 is 0).
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {



                if (Item != null) {
                    // read item.attribute
                    bindingItemAttribute = Item.attribute;
                }


                // A null item or attribute leaves description and name null, so the title is
                // cleared and the image stays visible.
                if (bindingItemAttribute != null) {
                    // read item.attribute.description
                    bindingItemAttributeDescription = bindingItemAttribute.getDescription();
                    // read item.attribute.name
                    bindingItemAttributeName = bindingItemAttribute.getName();
                }


                // read item.attribute.name.equals("type_object")
                boolean bindingItemAttributeNameEqualsTypeObject = (bindingItemAttributeName) != null ? bindingItemAttributeName.equals("type_object") : false;
                if((dirtyFlags & 0x5L) != 0) {
                    if(bindingItemAttributeNameEqualsTypeObject) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // read item.attribute.name.equals("type_object") ? View.GONE : View.VISIBLE
                bindingItemAttributeInt0P8Visible = ((bindingItemAttributeNameEqualsTypeObject) ? (8) : (0));
            }
        }
        // batch finished

        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            com.obtadex.datumgroup.gis_ro_new.adapter.FilterAdapter.choices(this.list, Item, Presenter);
        }
        // Only invalidateAll sets 0x4, so the listener is attached once per full refresh, not on
        // every item change.
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            this.mboundView2.setOnClickListener(mCallback56);
        }
        // Visibility comes from the attribute name: "type_object" gives 8 (View.GONE) and hides
        // the remove image; any other name, or null, gives 0 and shows it.
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            this.mboundView2.setVisibility(bindingItemAttributeInt0P8Visible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, bindingItemAttributeDescription);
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



        // A click with no presenter does nothing; the item is read at click time and passed on
        // even if null.
        presenterJavaLangObjectNull = (Presenter) != (null);
        if (presenterJavaLangObjectNull) {


            Presenter.remove(Item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
