/*
 * Shows a horizontal, scrollable legend of cartogram ranges. From it the user can save the
 * cartogram as a map layer or a PDF, or open the list of saved cartograms. User actions go to the
 * injected presenter. Showing and hiding the two dialogs is routed through the presenter's view
 * state, which calls back into setSaveDialogVisibility and setInputNameDialogVisibility here. Map
 * work reaches the map view through MainActivity's mapToolsFragment and is skipped when any link
 * in that chain is null. Both dialogs are built in onCreateView and dismissed in onDestroyView.
 */
package com.obtadex.datumgroup.gis_ro_new.fragment.cartogram;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.arellomobile.mvp.MvpAppCompatFragment;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.activity.MainActivity;
import com.obtadex.datumgroup.gis_ro_new.adapter.MyAdapter;
import com.obtadex.datumgroup.gis_ro_new.databinding.FragmentCartogramLegendBinding;
import com.obtadex.datumgroup.gis_ro_new.map.MyMapView;
import com.obtadex.datumgroup.gis_ro_new.model.CartogramRangeItem;
import com.obtadex.datumgroup.gis_ro_new.presenter.CartogramLegendPresenter;
import com.obtadex.datumgroup.gis_ro_new.view.CartogramLegendView;

import java.util.List;

import org.osmdroid.views.overlay.FolderOverlay;

public class CartogramLegendFragment extends MvpAppCompatFragment implements CartogramLegendView {

    private FragmentCartogramLegendBinding binding;
    @InjectPresenter
    public CartogramLegendPresenter presenter;
    /**
     * Created with null as the second argument, so the items get no presenter; rows come only from
     * setCartogramRanges.
     */
    private MyAdapter<CartogramRangeItem, Object> adapter;
    /**
     * saveProgress and saveButtons belong to the save dialog's layout, not to the fragment
     * binding. They are found once in initSaveDialog and stay tied to saveDialog.
     */
    private ProgressBar saveProgress;
    private LinearLayout saveButtons;
    /**
     * Both dialogs are recreated with every new view. The visibility setters use them without a
     * null check, so they must exist before the view state calls those setters.
     */
    private AlertDialog saveDialog;
    private AlertDialog inputNameDialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentCartogramLegendBinding.inflate(inflater, container, false);
        // The arrow buttons scroll the legend by a fixed 50 pixels each way; see onLeft and
        // onRight.
        binding.left.setOnClickListener(view -> onLeft());
        binding.right.setOnClickListener(view -> onRight());
        binding.list.setOnClickListener(view -> clickOnList());
        binding.saveCartogram.setOnClickListener(view -> clickOnSave());

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        layoutManager.setSmoothScrollbarEnabled(true);
        binding.rvLegend.setLayoutManager(layoutManager);
        binding.rvLegend.setHasFixedSize(true);

        adapter = new MyAdapter<>(R.layout.list_item_cartogram_legend, null);
        binding.rvLegend.setAdapter(adapter);

        initSaveDialog();
        String inputName = "";
        // Restores text the user typed earlier, which the input dialog's text watcher writes into
        // the arguments under this key. If getArguments() is null, the caught exception leaves the
        // empty string. If the bundle lacks the key, getString gives null, which
        // initInputNameDialog skips.
        try {
            inputName = getArguments().getString("INPUT_NAME_CHANGED");
        } catch (Exception e) {
            // Ignore
        }

        initInputNameDialog(inputName);
        return binding.getRoot();
    }

    @SuppressLint("InflateParams")
    private void initSaveDialog() {
        AlertDialog.Builder b = new AlertDialog.Builder(getContext());
        @SuppressLint("InflateParams")
        View view = getLayoutInflater().inflate(R.layout.dialog_save_cartogram, null);
        b.setView(view);
        LinearLayout saveLayerButton = view.findViewById(R.id.save_layer);
        LinearLayout savePdfButton = view.findViewById(R.id.save_pdf);
        saveProgress = view.findViewById(R.id.progress_bar);
        saveButtons = view.findViewById(R.id.buttons);
        // Saving as a layer only proceeds when a map view is reachable. Otherwise the tap does
        // nothing, unlike the PDF button, which reports an error.
        saveLayerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity activity = (MainActivity) getActivity();
                if (activity != null && activity.mapToolsFragment != null
                        && activity.mapToolsFragment.mapView != null) {
                    presenter.clickOnSaveLayer();
                }
            }
        });
        savePdfButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity activity = (MainActivity) getActivity();
                if (activity != null && activity.mapToolsFragment != null
                        && activity.mapToolsFragment.mapView != null) {
                    // The PDF is made from the live map view, so this needs the activity's map
                    // tools fragment and its map view to be present.
                    presenter.saveCartogramToPDF(activity.mapToolsFragment.mapView);
                } else {
                    presenter.getViewState().showMessage(getContext().getString(R.string.cartogram_save_error));
                }
            }
        });

        // However the dialog closes (back, outside tap or dismiss), the hidden state is recorded
        // in the view state. It is then not shown again when the view is rebuilt.
        b.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                presenter.getViewState().setSaveDialogVisibility(false);
            }
        });
        saveDialog = b.create();
    }

    private void initInputNameDialog(String name) {
        AlertDialog.Builder b = new AlertDialog.Builder(getContext());
        @SuppressLint("InflateParams")
        View view = getLayoutInflater().inflate(R.layout.dialog_input_name_cartogram, null);
        b.setView(view);
        EditText editText = view.findViewById(R.id.edit_text);
        // name is null when the arguments bundle exists but holds no saved text.
        if (name != null) {
            editText.setText(name);
        }
        // Null listeners here. The real handlers are set in onShow and replace the default button
        // handling, so tapping Add does not close the dialog by itself.
        b.setPositiveButton(R.string.add, null);
        b.setNegativeButton(R.string.cancel, null);
        b.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                presenter.getViewState().setInputNameDialogVisibility(false);
            }
        });
        inputNameDialog = b.create();
        // getButton returns the dialog's buttons only once the dialog is shown, which is why their
        // colors and listeners are set up in this listener.
        inputNameDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Each text change replaces the fragment's whole arguments bundle with one
                        // holding just the current text. onCreateView reads it back to pre-fill
                        // the field after the view is rebuilt.
                        Bundle bundle = new Bundle();
                        bundle.putString("INPUT_NAME_CHANGED", s.toString());
                        setArguments(bundle);
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });

                Button positiveButton = inputNameDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                positiveButton.setTextColor(CartogramLegendFragment.this.getResources().getColor(R.color.primary));
                positiveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The presenter gets the text as typed, including an empty string.
                        // Clearing afterwards fires onTextChanged with an empty string, so the
                        // stored argument is reset too.
                        presenter.saveCartogramLayer(editText.getText().toString());
                        editText.getText().clear();
                    }
                });

                Button negativeButton = inputNameDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                negativeButton.setTextColor(CartogramLegendFragment.this.getResources().getColor(R.color.primary));
                negativeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancel clears the field first, so the argument saved by the watcher is
                        // emptied before the dialog closes.
                        editText.getText().clear();
                        inputNameDialog.dismiss();
                    }
                });
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Dismiss listeners are cleared first, so the view state still holds the visibility and
        // the rebuilt view shows the dialogs again.
        if (saveDialog != null) {
            saveDialog.setOnDismissListener(null);
            saveDialog.dismiss();
        }
        if (inputNameDialog != null) {
            inputNameDialog.setOnDismissListener(null);
            inputNameDialog.dismiss();
        }
        // Drops the binding so the fragment does not keep the destroyed view hierarchy alive;
        // onLeft and onRight need it set.
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void setCartogramRanges(List<CartogramRangeItem> legends) {
        // Appends to whatever the adapter already holds; nothing is cleared first.
        adapter.addAll(legends);
    }

    private void onLeft() {
        // Moves the horizontal legend 50 pixels toward its start; onRight moves it 50 pixels
        // toward its end.
        binding.rvLegend.smoothScrollBy(-50, 0);
    }

    private void onRight() {
        binding.rvLegend.smoothScrollBy(50, 0);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle bundle) {
        super.onViewStateRestored(bundle);
    }

    private void clickOnList() {
        // Goes through the view state rather than calling openListFragment directly; the view
        // state then calls openListFragment on this view.
        presenter.getViewState().openListFragment();
    }

    private void clickOnSave() {
        // Showing goes through the view state, so the visible state is recorded and reapplied when
        // the view is rebuilt.
        presenter.getViewState().setSaveDialogVisibility(true);
    }

    @Override
    public void openListFragment() {
        // Navigates only when at least one saved cartogram exists; with an empty saved list the
        // user gets a toast instead. The legend is removed and the list added in a single
        // back-stack transaction, so Back brings the legend back.
        if (presenter.repository.layersManager.getSavedCartogram().size() > 0)
            getParentFragmentManager()
                    .beginTransaction()
                    .remove(this)
                    .add(R.id.container, new CartogramListFragment())
                    .addToBackStack(null)
                    .commit();
        else {
            showMessage(getResources().getString(R.string.none_cartogram_legend));
        }
    }

    @Override
    public void setSaveProgressVisibility(boolean visibility) {
        // While saving, the progress bar replaces the buttons. INVISIBLE keeps the buttons' space
        // so the dialog does not resize, and the dialog cannot be cancelled until progress is
        // hidden again.
        saveProgress.setVisibility(visibility ? View.VISIBLE : View.INVISIBLE);
        saveButtons.setVisibility(visibility ? View.INVISIBLE : View.VISIBLE);
        saveDialog.setCancelable(!visibility);
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setSaveDialogVisibility(boolean visibility) {
        if (visibility) {
            saveDialog.show();
        } else {
            saveDialog.dismiss();
        }
    }

    @Override
    public void setInputNameDialogVisibility(boolean visibility) {
        if (visibility) {
            inputNameDialog.show();
        } else {
            inputNameDialog.dismiss();
        }
    }

    @Override
    public void saveCartogramOverlay(FolderOverlay folderOverlay) {
        // Adds the saved overlay to the map's saved-cartogram folder, redraws the map, then asks
        // the activity to sync its legend navigation. All three steps are skipped when the map
        // view cannot be reached.
        MainActivity activity = (MainActivity) getActivity();
        MyMapView mapView = null;
        if (activity != null && activity.mapToolsFragment != null) {
            mapView = activity.mapToolsFragment.mapView;
        }
        if (mapView != null) {
            mapView.saveCartogramFolder.getItems().add(folderOverlay);
            mapView.invalidate();
            // activity is non-null here, because mapView is only assigned inside the activity
            // check above.
            activity.syncLegendNavigation();
        }
    }

    @Override
    public void showSingleLayer(FolderOverlay layer) {
        // Forwards to the map view only when the activity, its map tools fragment and the map view
        // all exist; otherwise it does nothing.
        MainActivity activity = (MainActivity) getActivity();
        if (activity != null && activity.mapToolsFragment != null
                && activity.mapToolsFragment.mapView != null) {
            activity.mapToolsFragment.mapView.showSingleLayer(layer);
        }
    }

    @Override
    public void showAllLayers() {
        MainActivity activity = (MainActivity) getActivity();
        if (activity != null && activity.mapToolsFragment != null
                && activity.mapToolsFragment.mapView != null) {
            activity.mapToolsFragment.mapView.showAllLayers();
        }
    }

}
