/*
 * Binds a cartogram range item and its presenter to an editable legend row: title, start and end
 * go to text inputs, the item's color drives the button text color and a background tint, and two
 * buttons route clicks back to the presenter. Setters set bits in mDirtyFlags and request a
 * rebind. executeBindings takes the bits under the lock and refreshes only the view groups whose
 * inputs changed. Click listeners are attached only on the full-refresh pass, and the click
 * handler reads the item and presenter fields at click time rather than values captured while
 * binding.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ListItemCartogramLegendEditBindingImpl extends ListItemCartogramLegendEditBinding implements com.obtadex.datumgroup.gis_ro_new.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback18;
    private final android.view.View.OnClickListener mCallback19;

    public ListItemCartogramLegendEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An eight-slot array is filled from the root. The casts below fix the slots: 2 and 7 are
        // the color and remove buttons, 4 to 6 are the start, end and description inputs, 1 is the
        // card, and 0 and 3 are the two layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ListItemCartogramLegendEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (android.widget.Button) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[1]
            );
        this.colorPicker.setTag(null);
        this.description.setTag(null);
        this.end.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.remove.setTag(null);
        this.start.setTag(null);
        this.toolbarWrapper.setTag(null);
        setRootTag(root);
        // listeners
        mCallback18 = new com.obtadex.datumgroup.gis_ro_new.generated.callback.OnClickListener(this, 1);
        mCallback19 = new com.obtadex.datumgroup.gis_ro_new.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is set, the bit that gates listener attachment; since 0x4 lies inside
                // both the 0x5 and 0x7 masks, every view is written on the next pass.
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
        // Id 5 takes the item and id 10 the presenter; the cast throws ClassCastException if a
        // value of another type arrives under either id.
        if (5 == variableId) {
            setItem((com.obtadex.datumgroup.gis_ro_new.model.CartogramRangeItem) variable);
        }
        else if (10 == variableId) {
            setPresenter((com.obtadex.datumgroup.gis_ro_new.presenter.CartogramRangePresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.obtadex.datumgroup.gis_ro_new.model.CartogramRangeItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Item bit 0x1 feeds both the text block and the color block, while presenter bit 0x2
            // feeds only the color block.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.obtadex.datumgroup.gis_ro_new.presenter.CartogramRangePresenter Presenter) {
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
        // localize variables for thread safety
        // item
        com.obtadex.datumgroup.gis_ro_new.model.CartogramRangeItem item = mItem;
        // presenter
        com.obtadex.datumgroup.gis_ro_new.presenter.CartogramRangePresenter presenter = mPresenter;
        // item.end
        double itemEnd = 0;
        // item.title
        java.lang.String itemTitle = null;
        // presenter.setBackColor(item.getColor())
        int presenterSetBackColorItemGetColor = 0;
        // presenter.setTextColor(item.getColor())
        int presenterSetTextColorItemGetColor = 0;
        // item.start
        double itemStart = 0;
        // Constants.RANGE_FORMAT.format(item.getEnd())
        java.lang.String constantsRANGE_FORMATFormatItemGetEnd = null;
        // item.getColor()
        int itemGetColor = 0;
        // Constants.RANGE_FORMAT.format(item.getStart())
        java.lang.String constantsRANGE_FORMATFormatItemGetStart = null;

        // Mask 0x5 means the item changed or a full refresh is due. A presenter change alone skips
        // these reads and the text writes below, leaving the inputs as they are.
        if ((dirtyFlags & 0x5L) != 0) {

                if (item != null) {
                    // read item.getEnd()
                    itemEnd = item.getEnd();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.getStart()
                    itemStart = item.getStart();
                }
                // read Constants.RANGE_FORMAT.format(item.getEnd())
                constantsRANGE_FORMATFormatItemGetEnd = com.obtadex.datumgroup.gis_ro_new.Constants.RANGE_FORMAT.format(itemEnd);
                // read Constants.RANGE_FORMAT.format(item.getStart())
                constantsRANGE_FORMATFormatItemGetStart = com.obtadex.datumgroup.gis_ro_new.Constants.RANGE_FORMAT.format(itemStart);
        }
        // Mask 0x7 is used because the colors depend on both the item and the presenter. Example:
        // setPresenter alone gives 0x2; 0x2 & 0x5 is 0 but 0x2 & 0x7 is 2, so only the colors
        // update.
        if ((dirtyFlags & 0x7L) != 0) {

                if (item != null) {
                    // read item.getColor()
                    itemGetColor = item.getColor();
                }
                // Without a presenter both colors stay 0, and that 0 is still applied to the
                // buttons and the tint.
                if (presenter != null) {
                    // read presenter.setBackColor(item.getColor())
                    presenterSetBackColorItemGetColor = presenter.setBackColor(itemGetColor);
                    // read presenter.setTextColor(item.getColor())
                    presenterSetTextColorItemGetColor = presenter.setTextColor(itemGetColor);
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.colorPicker.setTextColor(presenterSetTextColorItemGetColor);
            this.remove.setTextColor(presenterSetTextColorItemGetColor);
            // setBackgroundTintList exists only from API 21, so on older builds the tint is
            // skipped and the layout keeps its own background.
            if(getBuildSdkInt() >= 21) {
                this.mboundView3.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(presenterSetBackColorItemGetColor));
            }
        }
        // Listeners are set only on the full-refresh pass; item or presenter changes never
        // reattach them, because the handler reads the fields when clicked.
        if ((dirtyFlags & 0x4L) != 0) {

            this.colorPicker.setOnClickListener(mCallback18);
            this.remove.setOnClickListener(mCallback19);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, itemTitle);
            // Each pass that matches the 0x5 mask calls addTextChangeListener once per input, each
            // time with the current item.
            com.obtadex.datumgroup.gis_ro_new.adapter.MyAdapter.addTextChangeListener(this.description, item);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.end, constantsRANGE_FORMATFormatItemGetEnd);
            com.obtadex.datumgroup.gis_ro_new.adapter.MyAdapter.addTextChangeListener(this.end, item);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.start, constantsRANGE_FORMATFormatItemGetStart);
            com.obtadex.datumgroup.gis_ro_new.adapter.MyAdapter.addTextChangeListener(this.start, item);
            com.obtadex.datumgroup.gis_ro_new.adapter.MyAdapter.setupCartogramLegendItem(this.toolbarWrapper, item);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        switch(sourceId) {
            // Color button: asks the presenter's view state for a color for the current item;
            // nothing happens if the presenter or its view state is null.
            case 1: {
                // presenter
                com.obtadex.datumgroup.gis_ro_new.presenter.CartogramRangePresenter presenter = mPresenter;
                // item
                com.obtadex.datumgroup.gis_ro_new.model.CartogramRangeItem item = mItem;

                if (presenter != null) {
                    // read presenter.getViewState()
                    com.obtadex.datumgroup.gis_ro_new.view.CartogramRangeView viewState = presenter.getViewState();

                    if (viewState != null) {
                        // item is null here if setItem was never called or was given null.
                        viewState.getColor(item);
                    }
                }
                break;
            }
            // Remove button: hands the current item, possibly null, to presenter.remove, and does
            // nothing without a presenter.
            case 2: {
                // presenter
                com.obtadex.datumgroup.gis_ro_new.presenter.CartogramRangePresenter presenter = mPresenter;
                // item
                com.obtadex.datumgroup.gis_ro_new.model.CartogramRangeItem item = mItem;

                if (presenter != null) {
                    presenter.remove(item);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): presenter
        flag 2 (0x4L): null
    flag mapping end*/
}
