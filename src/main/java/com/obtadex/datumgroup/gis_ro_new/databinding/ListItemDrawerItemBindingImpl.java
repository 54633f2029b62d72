/*
 * Concrete binding for a drawer legend row that shows a DrawerItem's icon, name, object count and
 * display rules, and forwards the disable button's click to the LegendPresenter. Setters store a
 * variable, set its dirty bit and request a rebind. executeBindings takes and clears the bits
 * under the lock, works out each view's text and visibility from the item, and writes only what
 * the bits require. On a click, mCallback29 calls _internalCallbackOnClick, which reads mPresenter
 * and mItem at that moment.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obtadex.datumgroup.gis_ro_new.R;

public class ListItemDrawerItemBindingImpl extends ListItemDrawerItemBinding implements com.obtadex.datumgroup.gis_ro_new.generated.callback.OnClickListener.Listener {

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
    // listeners
    private final View.OnClickListener mCallback29;

    public ListItemDrawerItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six views are mapped: 0 is the CardView root, 1 the layer icon, 2 the title, 3 the
        // object count, 4 the disable button and 5 the rules layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ListItemDrawerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the base constructor, so the indices here are not ascending;
        // swapping two of them would bind the wrong view to a field.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            );
        this.disableLayer.setTag(null);
        this.layerIcon.setTag(null);
        this.layerObjectsNumber.setTag(null);
        this.layerTitle.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.rules.setTag(null);
        setRootTag(root);
        // listeners
        mCallback29 = new com.obtadex.datumgroup.gis_ro_new.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x4, which the 0x5 mask includes, so the first pass fills every
                // item-driven view and also attaches the click listener.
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
        if (5 == variableId) {
            setItem((com.obtadex.datumgroup.gis_ro_new.model.DrawerItem) variable);
        }
        else if (10 == variableId) {
            setPresenter((com.obtadex.datumgroup.gis_ro_new.presenter.LegendPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.obtadex.datumgroup.gis_ro_new.model.DrawerItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.obtadex.datumgroup.gis_ro_new.presenter.LegendPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Only the click callback reads the presenter, so its bit 0x2 matches no mask in
            // executeBindings, and changing the presenter updates no views.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obtadex.datumgroup.gis_ro_new.model.DrawerItem item = mItem;
        com.obtadex.datumgroup.gis_ro_new.presenter.LegendPresenter presenter = mPresenter;
        java.lang.String itemCount = null;
        java.util.List<com.obtadex.datumgroup.gis_ro_new.model.rest.VectorLayer.DisplayRule> rule = null;
        int layerObjectsNumberVISIBLEGONE = 0;
        java.lang.String itemIcon = null;
        int ruleVISIBLEGONE = 0;
        boolean ruleEmpty = false;
        java.lang.String itemName = null;
        boolean itemCountIsEmpty = false;
        int layerIconVISIBLEGONEItemIconIsEmpty = 0;
        boolean itemIconIsEmpty = false;
        java.lang.String layerObjectsNumberAndroidStringObjectsCountJavaLangStringItemCount = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // With a null item every derived value stays null or false. The title then gets
                // null text, the count and icon views stay visible, and the rules layout is
                // hidden.
                if (item != null) {
                    // read item.count
                    itemCount = item.getCount();
                    // read item.name
                    itemName = item.getName();
                    // read item.icon
                    itemIcon = item.getIcon();
                    // read item.rules
                    rule = item.getRules();
                }


                // read @string/objects_count + " " + item.count
                layerObjectsNumberAndroidStringObjectsCountJavaLangStringItemCount = layerObjectsNumber.getResources().getString(R.string.objects_count) + " " + itemCount;
                // read rule == null
                ruleEmpty = (rule) == (null);
            if((dirtyFlags & 0x5L) != 0) {
                if(ruleEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read item.count.isEmpty()
                if (itemCount != null) {
                    itemCountIsEmpty = itemCount.isEmpty();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(itemCountIsEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read item.icon.isEmpty()
                if (itemIcon != null) {
                    itemIconIsEmpty = itemIcon.isEmpty();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(itemIconIsEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read item.count.isEmpty() ? View.GONE : View.VISIBLE
                layerObjectsNumberVISIBLEGONE = ((itemCountIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read rule == null ? View.GONE : View.VISIBLE
                ruleVISIBLEGONE = ((ruleEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read item.icon.isEmpty() ? View.GONE : View.VISIBLE
                layerIconVISIBLEGONEItemIconIsEmpty = ((itemIconIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The listener is attached only on a full pass, because mCallback29 never changes and
        // reads the current fields when it is clicked.
        if ((dirtyFlags & 0x4L) != 0) {

            this.disableLayer.setOnClickListener(mCallback29);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // All seven writes share the 0x5 mask, so any setItem refreshes every item-driven view
            // together, including values that did not change.
            this.layerIcon.setVisibility(layerIconVISIBLEGONEItemIconIsEmpty);
            com.obtadex.datumgroup.gis_ro_new.adapter.MyAdapter.loadImage(this.layerIcon, itemIcon, (android.widget.ProgressBar) null);
            TextViewBindingAdapter.setText(this.layerObjectsNumber, layerObjectsNumberAndroidStringObjectsCountJavaLangStringItemCount);
            this.layerObjectsNumber.setVisibility(layerObjectsNumberVISIBLEGONE);
            TextViewBindingAdapter.setText(this.layerTitle, itemName);
            this.rules.setVisibility(ruleVISIBLEGONE);
            com.obtadex.datumgroup.gis_ro_new.adapter.MyAdapter.setRules(this.rules, rule);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // presenter
        com.obtadex.datumgroup.gis_ro_new.presenter.LegendPresenter presenter = mPresenter;
        // item
        com.obtadex.datumgroup.gis_ro_new.model.DrawerItem item = mItem;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        presenterJavaLangObjectNull = (presenter) != (null);
        // Only the presenter is checked for null, so removeItem is called with the current item
        // even when that item is null.
        if (presenterJavaLangObjectNull) {


            presenter.removeItem(item);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): presenter
        flag 2 (0x4L): null
        flag 3 (0x8L): item.icon.isEmpty() ? View.GONE : View.VISIBLE
        flag 4 (0x10L): item.icon.isEmpty() ? View.GONE : View.VISIBLE
        flag 5 (0x20L): item.count.isEmpty() ? View.GONE : View.VISIBLE
        flag 6 (0x40L): item.count.isEmpty() ? View.GONE : View.VISIBLE
        flag 7 (0x80L): rule == null ? View.GONE : View.VISIBLE
        flag 8 (0x100L): rule == null ? View.GONE : View.VISIBLE
    flag mapping end*/

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind here.
        return false;
    }
}
