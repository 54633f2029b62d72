/*
 * Renders a Setting into the row's switch and forwards the user's toggles to the
 * SettingsPresenter. Each setter stores its value, ORs a bit into mDirtyFlags and requests a
 * rebind. executeBindings later copies and clears those bits under the lock and updates only the
 * view properties that depend on them. Bit 0x1 is the item, 0x2 the presenter and 0x4 a full
 * refresh that also installs the check listener. The presenter is never drawn, so it is read only
 * when the switch fires, inside the callback.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ListItemSettingBindingImpl extends ListItemSettingBinding implements com.obtadex.datumgroup.gis_ro_new.generated.callback.OnCheckedChangeListener.Listener {

    /**
     * Both are null because the layout has no includes and no id-only views, so mapBindings fills
     * a single slot: bindings[0], the root SwitchCompat that becomes check.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback16;

    public ListItemSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ListItemSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.SwitchCompat) bindings[0]
            );
        this.check.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new com.obtadex.datumgroup.gis_ro_new.generated.callback.OnCheckedChangeListener(this, 1);
        // This call replaces the all-ones value from the field initializer with the full-refresh
        // bit. The first pass therefore both draws the item and attaches mCallback16, which was
        // built just above with source id 1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses assignment rather than OR. 0x4 alone passes both the 0x5 render test and
                // the listener test, so any pending item or presenter bits are covered.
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
        // Ids 5 and 10 match the ids that setItem and setPresenter pass to notifyPropertyChanged.
        // Any other id returns false, telling the caller the variable does not belong to this
        // layout.
        if (5 == variableId) {
            setItem((com.obtadex.datumgroup.gis_ro_new.model.Setting) variable);
        }
        else if (10 == variableId) {
            setPresenter((com.obtadex.datumgroup.gis_ro_new.presenter.SettingsPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.obtadex.datumgroup.gis_ro_new.model.Setting Item) {
        this.mItem = Item;
        synchronized(this) {
            // Sets the item bit. executeBindings tests 0x5, so either this bit or a full refresh
            // redraws the switch.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.obtadex.datumgroup.gis_ro_new.presenter.SettingsPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // The presenter bit is recorded, but no view depends on it, so a presenter-only change
            // redraws nothing. The new presenter takes effect on the next toggle, because the
            // callback reads the field at that moment.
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
            // Copies and clears under the lock, so a setter that runs during this pass sets fresh
            // bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemName = null;
        boolean itemValue = false;
        boolean itemIsVisible = false;
        com.obtadex.datumgroup.gis_ro_new.model.Setting item = mItem;
        com.obtadex.datumgroup.gis_ro_new.presenter.SettingsPresenter presenter = mPresenter;
        boolean itemValueJavaLangObjectNull = false;
        int itemIsVisibleViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x5L) != 0) {



                // With a null item the defaults stand. For example, a null item gives name null,
                // value false and isVisible false, so the switch has no text, is unchecked and is
                // GONE.
                if (item != null) {
                    // read item.value
                    itemValue = item.getValue();
                    // read item.name
                    itemName = item.getName();
                    // read item.isVisible
                    itemIsVisible = item.isVisible();
                }


                // read (item.value) ? (true) : (false)
                itemValueJavaLangObjectNull = (itemValue) ? true : false;
                if((dirtyFlags & 0x5L) != 0) {
                    if(itemValueJavaLangObjectNull) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
            // read item.isVisible ? View.VISIBLE : View.GONE
            itemIsVisibleViewGONEViewVISIBLE = ((itemIsVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((0x5L & dirtyFlags) != 0) {

            // On the first pass setChecked runs before the listener is attached, so the initial
            // state does not reach the presenter. On later item changes the listener is already
            // installed, so a value that differs from the switch's current state fires it.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.check, itemValueJavaLangObjectNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.check, itemName);
            // For example, isVisible true gives VISIBLE, while false gives GONE, which also frees
            // the row's space in the layout.
            this.check.setVisibility(itemIsVisibleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Installed only on the full-refresh pass. mCallback16 never changes, so item changes
            // need not attach it again.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.check, mCallback16, (androidx.databinding.InverseBindingListener)null);
        }
    }
    /**
     * Passes the new checked state to presenter.check, keyed by item.getKey(). The toggle is
     * dropped when either the presenter or the item is null. sourceId and the button argument are
     * not used.
     */
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // item
        com.obtadex.datumgroup.gis_ro_new.model.Setting item = mItem;
        // presenter
        com.obtadex.datumgroup.gis_ro_new.presenter.SettingsPresenter presenter = mPresenter;
        // item != null
        boolean itemJavaLangObjectNull = false;



        presenterJavaLangObjectNull = (presenter) != (null);
        itemJavaLangObjectNull = (item) != (null);
        if (presenterJavaLangObjectNull) {
            if (itemJavaLangObjectNull) {




                presenter.check(item.getKey(), callbackArg_1);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
