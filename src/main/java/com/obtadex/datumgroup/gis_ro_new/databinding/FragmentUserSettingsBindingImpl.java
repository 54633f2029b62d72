/*
 * Connects the user settings layout to a MapSettings item and a UserSettingsPresenter in both
 * directions. Setting either variable sets a dirty bit and requests a rebind. executeBindings then
 * reads and clears the bits once, asks the presenter to format the item's longitude, latitude and
 * zoom for the three text fields, and copies the item's changeExtent into a checkbox; the first
 * pass after invalidateAll also installs every listener. Edits flow back two ways: three inverse
 * listeners parse the field text through the presenter into the item's setters, and callback
 * objects route clicks, checks and text changes by numeric source id to presenter methods.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.model.MapSettings;
import com.obtadex.datumgroup.gis_ro_new.presenter.UserSettingsPresenter;

/**
 * Implements the three Listener interfaces so each callback object made in the constructor can
 * hand its source id back to the matching _internalCallback switch below.
 */
public class FragmentUserSettingsBindingImpl extends FragmentUserSettingsBinding implements com.obtadex.datumgroup.gis_ro_new.generated.callback.OnCheckedChangeListener.Listener, com.obtadex.datumgroup.gis_ro_new.generated.callback.OnClickListener.Listener, com.obtadex.datumgroup.gis_ro_new.generated.callback.AfterTextChanged.Listener {

    /**
     * No included layouts, so mapBindings has nothing to expand from other layout files.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 12 to 23 of the bindings array for views reached only by id; the
        // other slots, 0 to 11, hold the views that carry bindings or listeners.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.settingCategoryPosition, 12);
        sViewsWithIds.put(R.id.containerPositionSettings, 13);
        sViewsWithIds.put(R.id.textErrorLongitude, 14);
        sViewsWithIds.put(R.id.textErrorLatitude, 15);
        sViewsWithIds.put(R.id.textErrorZoom, 16);
        sViewsWithIds.put(R.id.settingCategoryLayers, 17);
        sViewsWithIds.put(R.id.containerLayersSettings, 18);
        sViewsWithIds.put(R.id.listLayers, 19);
        sViewsWithIds.put(R.id.settingCategoryTiles, 20);
        sViewsWithIds.put(R.id.containerTilesSettings, 21);
        sViewsWithIds.put(R.id.listTiles, 22);
        sViewsWithIds.put(R.id.frame_loading, 23);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView3;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView4;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView5;
    @NonNull
    private final android.widget.CheckBox mboundView6;
    // listeners
    private final View.OnClickListener mCallback70;
    /**
     * Each callback holds this binding plus a source id that the _internalCallback switches act
     * on; the id is the field's number minus 61, e.g. mCallback62 carries id 1 and mCallback72
     * carries id 11.
     */
    private final View.OnClickListener mCallback68;
    private final TextViewBindingAdapter.AfterTextChanged mCallback65;
    private final TextViewBindingAdapter.AfterTextChanged mCallback66;
    private final CompoundButton.OnCheckedChangeListener mCallback67;
    private final View.OnClickListener mCallback63;
    private final TextViewBindingAdapter.AfterTextChanged mCallback64;
    private final CompoundButton.OnCheckedChangeListener mCallback62;
    private final View.OnClickListener mCallback71;
    private final View.OnClickListener mCallback72;
    private final View.OnClickListener mCallback69;
    // dirty flags
    private long mDirtyFlags = -1L;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        // Runs when the longitude field's text changes: the presenter parses the current text and
        // the result goes into item.setLongitude, so the item follows the user's edit without
        // waiting for a rebind.
        @Override
        public void onChange() {
            // Inverse of mPresenter.doubleToString(mItem.longitude)
            //         is mItem.setLongitude(mPresenter.stringToDouble(text))
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            // mPresenter
            UserSettingsPresenter mPresenter = FragmentUserSettingsBindingImpl.this.mPresenter;
            // mItem
            MapSettings mItem = FragmentUserSettingsBindingImpl.this.mItem;
            // mItem != null
            boolean mItemJavaLangObjectNull = (mItem) != (null);
            // mPresenter != null
            boolean mPresenterJavaLangObjectNull = (mPresenter) != (null);

            // Nothing is written back while either variable is unset; the typed text then stays in
            // the field but never reaches the item.
            if (mItemJavaLangObjectNull) {
                if (mPresenterJavaLangObjectNull) {
                    double mPresenterStringToDoubleMboundView3GetTextCallbackArg0 = mPresenter.stringToDouble(callbackArg_0);

                    mItem.setLongitude(mPresenterStringToDoubleMboundView3GetTextCallbackArg0);
                }
            }
        }
    };
    /**
     * Same pattern for the latitude field, parsed as a double into item.setLatitude.
     */
    private InverseBindingListener mboundView4androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mPresenter.doubleToString(mItem.latitude)
            //         is mItem.setLatitude(mPresenter.stringToDouble(text))
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView4);
            // localize variables for thread safety
            // mPresenter
            UserSettingsPresenter mPresenter = FragmentUserSettingsBindingImpl.this.mPresenter;
            // mItem
            MapSettings mItem = FragmentUserSettingsBindingImpl.this.mItem;
            // mItem != null
            boolean mItemJavaLangObjectNull = (mItem) != (null);
            // mPresenter != null
            boolean mPresenterJavaLangObjectNull = (mPresenter) != (null);

            if (mItemJavaLangObjectNull) {
                if (mPresenterJavaLangObjectNull) {
                    double mPresenterStringToDoubleMboundView4GetTextCallbackArg0 = mPresenter.stringToDouble(callbackArg_0);

                    mItem.setLatitude(mPresenterStringToDoubleMboundView4GetTextCallbackArg0);
                }
            }
        }
    };
    /**
     * Zoom counterpart; it parses with stringToFloat because the item takes zoom as a float.
     */
    private InverseBindingListener mboundView5androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mPresenter.floatToString(mItem.zoom)
            //         is mItem.setZoom(mPresenter.stringToFloat(text))
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView5);
            // localize variables for thread safety
            // mPresenter
            UserSettingsPresenter mPresenter = FragmentUserSettingsBindingImpl.this.mPresenter;
            // mItem
            MapSettings mItem = FragmentUserSettingsBindingImpl.this.mItem;
            // mPresenter != null
            boolean mPresenterJavaLangObjectNull = (mPresenter) != (null);
            // mItem != null
            boolean mItemJavaLangObjectNull = (mItem) != (null);

            if (mItemJavaLangObjectNull) {
                if (mPresenterJavaLangObjectNull) {
                    float mPresenterStringToFloatMboundView5GetTextCallbackArg0 = mPresenter.stringToFloat(callbackArg_0);

                    mItem.setZoom(mPresenterStringToFloatMboundView5GetTextCallbackArg0);
                }
            }
        }
    };

    /**
     * Scans the inflated root into a 24-slot array, indexes 0 to 23, with sViewsWithIds supplying
     * the id-only views, then hands that array to the private constructor.
     */
    public FragmentUserSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentUserSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (androidx.cardview.widget.CardView) bindings[0]
            );
        this.checkBoxSavedSettings.setTag(null);
        this.expandHeaderLayers.setTag(null);
        this.expandHeaderPosition.setTag(null);
        this.expandHeaderTiles.setTag(null);
        // Views with bindings but no public field are kept only in these private fields, taken
        // from their fixed slots.
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView3 = (com.google.android.material.textfield.TextInputEditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.google.android.material.textfield.TextInputEditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.google.android.material.textfield.TextInputEditText) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.CheckBox) bindings[6];
        this.mboundView6.setTag(null);
        this.textClearTables.setTag(null);
        this.toolbarWrapper.setTag(null);
        // Ties this binding to the root view so the binding can later be found from that view.
        setRootTag(root);
        // listeners
        mCallback67 = new com.obtadex.datumgroup.gis_ro_new.generated.callback.OnCheckedChangeListener(this, 6);
        mCallback62 = new com.obtadex.datumgroup.gis_ro_new.generated.callback.OnCheckedChangeListener(this, 1);
        mCallback70 = new com.obtadex.datumgroup.gis_ro_new.generated.callback.OnClickListener(this, 9);
        mCallback68 = new com.obtadex.datumgroup.gis_ro_new.generated.callback.OnClickListener(this, 7);
        mCallback63 = new com.obtadex.datumgroup.gis_ro_new.generated.callback.OnClickListener(this, 2);
        mCallback71 = new com.obtadex.datumgroup.gis_ro_new.generated.callback.OnClickListener(this, 10);
        mCallback69 = new com.obtadex.datumgroup.gis_ro_new.generated.callback.OnClickListener(this, 8);
        mCallback65 = new com.obtadex.datumgroup.gis_ro_new.generated.callback.AfterTextChanged(this, 4);
        mCallback64 = new com.obtadex.datumgroup.gis_ro_new.generated.callback.AfterTextChanged(this, 3);
        mCallback72 = new com.obtadex.datumgroup.gis_ro_new.generated.callback.OnClickListener(this, 11);
        mCallback66 = new com.obtadex.datumgroup.gis_ro_new.generated.callback.AfterTextChanged(this, 5);
        // Sets the full-refresh bit so the first pass binds listeners as well as values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means everything; setItem adds 0x1 and setPresenter adds 0x2. Both value
                // masks in executeBindings, 0x7 and 0x5, include 0x4, so this one bit reaches
                // every binding; the lock guards the flags shared with the setters and
                // executeBindings.
                mDirtyFlags = 0x4L;
        }
        // Schedules executeBindings instead of running it now, so changes made together are bound
        // in one pass.
        requestRebind();
    }

    /**
     * True from any setter or invalidateAll until executeBindings takes and clears the flags.
     */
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
     * Lets callers set a variable by numeric id; any id other than the two handled changes nothing
     * and returns false. A value of the wrong type fails in the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5: item, 10: presenter
        if (5 == variableId) {
            setItem((com.obtadex.datumgroup.gis_ro_new.model.MapSettings) variable);
        }
        else if (10 == variableId) {
            setPresenter((com.obtadex.datumgroup.gis_ro_new.presenter.UserSettingsPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.obtadex.datumgroup.gis_ro_new.model.MapSettings Item) {
        // The field is assigned before the lock is taken; only the dirty bits are guarded.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property observers of this binding that variable 5 changed.
        notifyPropertyChanged(5);
        // The pass this schedules with bit 0x1 refreshes the three text fields and the checkbox,
        // but not the listeners.
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.obtadex.datumgroup.gis_ro_new.presenter.UserSettingsPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * No observed fields are registered, so this never asks for a rebind; changes made inside the
     * MapSettings object reach the views only through a new setItem or invalidateAll.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags in one locked step, so a setter running during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field item
        com.obtadex.datumgroup.gis_ro_new.model.MapSettings mItem = this.mItem;
        // field item.zoom
        float mItemZoom = 0f;
        // field presenter
        com.obtadex.datumgroup.gis_ro_new.presenter.UserSettingsPresenter mPresenter = this.mPresenter;
        // field presenter.floatToString(itemZoom)
        java.lang.String mPresenterFloatToStringMItemZoom = null;
        // field item != null
        boolean mItemJavaLangObjectNull = false;
        // field item.longitude
        double mItemLongitude = 0.0;
        // field presenter != null
        boolean mPresenterJavaLangObjectNull = false;
        // field presenter.doubleToString(itemLongitude)
        java.lang.String mPresenterDoubleToStringMItemLongitude = null;
        // field presenter.doubleToString(itemLatitude)
        java.lang.String mPresenterDoubleToStringMItemLatitude = null;
        // field item.latitude
        double mItemLatitude = 0.0;
        // field item.changeExtent
        boolean mItemChangeExtent = false;

        // Any of item, presenter or full refresh reaches the text values. For example setPresenter
        // alone gives flags 0x2: this block and the text updates run, while the checkbox block
        // (0x5) and listener block (0x4) do not.
        if ((dirtyFlags & 0x7L) != 0) {

            // read item != null
            mItemJavaLangObjectNull = (mItem) != (null);
            // With no item the coordinates stay 0.0 and zoom stays 0f, and a present presenter
            // still formats those defaults.
            if(mItemJavaLangObjectNull) {
                // read item.longitude
                mItemLongitude = mItem.getLongitude();
                // read item.zoom
                mItemZoom = mItem.getZoom();
                // read item.latitude
                mItemLatitude = mItem.getLatitude();
            }

            // read presenter != null
            mPresenterJavaLangObjectNull = (mPresenter) != (null);
            // Without a presenter all three strings stay null, so the fields are given null text.
            if (mPresenterJavaLangObjectNull) {

                mPresenterDoubleToStringMItemLongitude = mPresenter.doubleToString(mItemLongitude);

                mPresenterFloatToStringMItemZoom = mPresenter.floatToString(mItemZoom);

                mPresenterDoubleToStringMItemLatitude = mPresenter.doubleToString(mItemLatitude);
            }

            // The checkbox depends on the item alone, hence mask 0x5 without the presenter bit.
            if ((dirtyFlags & 0x5L) != 0) {
                if (mItem != null) {
                    // read item.changeExtent
                    mItemChangeExtent = mItem.getChangeExtent();
                }
            }
        }
        // Listeners are set only on a full pass: the callback objects are final, so they never
        // need replacing.
        if ((dirtyFlags & 0x4L) != 0) {

            // No inverse listener here, so checking the saved-settings box only reaches the
            // presenter through id 1 and writes nothing into the item.
            CompoundButtonBindingAdapter.setListeners(this.checkBoxSavedSettings, mCallback62, (InverseBindingListener)null);
            this.expandHeaderLayers.setOnClickListener(mCallback68);
            this.expandHeaderPosition.setOnClickListener(mCallback63);
            this.expandHeaderTiles.setOnClickListener(mCallback70);
            this.mboundView10.setOnClickListener(mCallback71);
            this.mboundView11.setOnClickListener(mCallback72);
            // Each field gets its after-text callback to the presenter plus the inverse listener
            // that parses the text into the item; both are attached before the setText calls below
            // in the same pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, mCallback64, mboundView3androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, mCallback65, mboundView4androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, mCallback66, mboundView5androidTextAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.mboundView6, mCallback67, (InverseBindingListener)null);
            this.textClearTables.setOnClickListener(mCallback69);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Since the watchers are already in place, a text change made here also runs the
            // inverse listener and the presenter's matching changed method.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mPresenterDoubleToStringMItemLongitude);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, mPresenterDoubleToStringMItemLatitude);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, mPresenterFloatToStringMItemZoom);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The checked-change listener was attached first, so when setChecked actually changes
            // the state it calls the presenter's setChangeExtent with the item's value.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView6, mItemChangeExtent);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // presenter
        com.obtadex.datumgroup.gis_ro_new.presenter.UserSettingsPresenter mPresenter = this.mPresenter;
        // presenter != null
        boolean mPresenterJavaLangObjectNull = false;

        // Id 1 is the saved-settings checkbox and id 6 the change-extent checkbox; the new checked
        // state goes straight to the presenter, and with no presenter the change is ignored.
        switch(sourceId) {
            case 1: {
                // presenter != null
                mPresenterJavaLangObjectNull = (mPresenter) != (null);

                if (mPresenterJavaLangObjectNull) {

                    mPresenter.setState(callbackArg_1);
                }
                break;
            }
            case 6: {
                // presenter != null
                mPresenterJavaLangObjectNull = (mPresenter) != (null);

                if (mPresenterJavaLangObjectNull) {

                    mPresenter.setChangeExtent(callbackArg_1);
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.obtadex.datumgroup.gis_ro_new.presenter.UserSettingsPresenter mPresenter = this.mPresenter;
        // presenter != null
        boolean mPresenterJavaLangObjectNull = false;

        // Ids 2, 7 and 9 toggle the position, layers and tiles sections, id 8 is the clear-tables
        // text, and ids 10 and 11 are the two private text views, wired to defaults and save; a
        // missing presenter makes every click a no-op.
        switch(sourceId) {
            case 2: {
                // containerPositionSettings
                android.widget.LinearLayout containerPositionSettings = this.containerPositionSettings;
                // presenter != null
                mPresenterJavaLangObjectNull = (mPresenter) != (null);
                // containerPositionSettings != null
                boolean containerPositionSettingsJavaLangObjectNull = (containerPositionSettings) != (null);

                if (mPresenterJavaLangObjectNull) {

                    if (containerPositionSettingsJavaLangObjectNull) {

                        // expand the section when it is currently hidden
                        boolean containerPositionSettingsGetVisibilityViewGONE = (containerPositionSettings.getVisibility()) == (android.view.View.GONE);

                        // The flag is true only for GONE: GONE gives true, while VISIBLE or
                        // INVISIBLE gives false.
                        mPresenter.expandPart(com.obtadex.datumgroup.gis_ro_new.presenter.UserSettingsPresenter.ExpandablePart.POSITION, containerPositionSettingsGetVisibilityViewGONE);
                    }
                }
                break;
            }
            case 7: {
                // containerLayersSettings
                android.widget.LinearLayout containerLayersSettings = this.containerLayersSettings;
                // presenter != null
                mPresenterJavaLangObjectNull = (mPresenter) != (null);
                // containerLayersSettings != null
                boolean containerLayersSettingsJavaLangObjectNull = (containerLayersSettings) != (null);

                if (mPresenterJavaLangObjectNull) {

                    if (containerLayersSettingsJavaLangObjectNull) {

                        // expand the section when it is currently hidden
                        boolean containerLayersSettingsGetVisibilityViewGONE = (containerLayersSettings.getVisibility()) == (android.view.View.GONE);

                        mPresenter.expandPart(com.obtadex.datumgroup.gis_ro_new.presenter.UserSettingsPresenter.ExpandablePart.LAYERS, containerLayersSettingsGetVisibilityViewGONE);
                    }
                }
                break;
            }
            case 8: {
                // presenter != null
                mPresenterJavaLangObjectNull = (mPresenter) != (null);

                if (mPresenterJavaLangObjectNull) {

                    mPresenter.clearLayers();
                }
                break;
            }
            case 9: {
                // containerTilesSettings
                android.widget.LinearLayout containerTilesSettings = this.containerTilesSettings;
                // presenter != null
                mPresenterJavaLangObjectNull = (mPresenter) != (null);
                // containerTilesSettings != null
                boolean containerTilesSettingsJavaLangObjectNull = (containerTilesSettings) != (null);

                if (mPresenterJavaLangObjectNull) {

                    if (containerTilesSettingsJavaLangObjectNull) {

                        // expand the section when it is currently hidden
                        boolean containerTilesSettingsGetVisibilityViewGONE = (containerTilesSettings.getVisibility()) == (android.view.View.GONE);

                        mPresenter.expandPart(com.obtadex.datumgroup.gis_ro_new.presenter.UserSettingsPresenter.ExpandablePart.TILES, containerTilesSettingsGetVisibilityViewGONE);
                    }
                }
                break;
            }
            case 10: {
                // presenter != null
                mPresenterJavaLangObjectNull = (mPresenter) != (null);

                if (mPresenterJavaLangObjectNull) {

                    mPresenter.setDefaultSettings();
                }
                break;
            }
            case 11: {
                // presenter != null
                mPresenterJavaLangObjectNull = (mPresenter) != (null);

                if (mPresenterJavaLangObjectNull) {

                    mPresenter.saveSettings();
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackAfterTextChanged(int sourceId , android.text.Editable callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.obtadex.datumgroup.gis_ro_new.presenter.UserSettingsPresenter mPresenter = this.mPresenter;
        // presenter != null
        boolean mPresenterJavaLangObjectNull = false;

        // Ids 3, 4 and 5 are the longitude, latitude and zoom fields; the Editable is not passed
        // on, so the presenter is only told which field changed.
        switch(sourceId) {
            case 3: {
                // presenter != null
                mPresenterJavaLangObjectNull = (mPresenter) != (null);

                if (mPresenterJavaLangObjectNull) {

                    mPresenter.onLongitudeChanged();
                }
                break;
            }
            case 4: {
                // presenter != null
                mPresenterJavaLangObjectNull = (mPresenter) != (null);

                if (mPresenterJavaLangObjectNull) {

                    mPresenter.onLatitudeChanged();
                }
                break;
            }
            case 5: {
                // presenter != null
                mPresenterJavaLangObjectNull = (mPresenter) != (null);

                if (mPresenterJavaLangObjectNull) {

                    mPresenter.onZoomChanged();
                }
                break;
            }
        }
    }
}
