/*
 * Collects photos, a title, a description and a table group for a point on the map and sends them
 * to the server through UserLayerPresenter. createDialog stores the point and an optional table id
 * in the arguments, and providePresenter reads that id. onCreateDialog injects the repository,
 * inflates the form and builds the photo adapter. Photos come from the gallery (request code 1) or
 * the camera (request code 2) and reach the presenter in onActivityResult. The presenter drives
 * the form back through the view methods: filling the group spinner, replacing the photo list,
 * showing upload progress and closing the dialog.
 */
package com.obtadex.datumgroup.gis_ro_new.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.arellomobile.mvp.MvpAppCompatDialogFragment;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.obtadex.datumgroup.gis_ro_new.MyApp;
import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.adapter.MyAdapter;
import com.obtadex.datumgroup.gis_ro_new.databinding.DialogAddUserLayerBinding;
import com.obtadex.datumgroup.gis_ro_new.model.UploadPhoto;
import com.obtadex.datumgroup.gis_ro_new.model.rest.Group;
import com.obtadex.datumgroup.gis_ro_new.presenter.UserLayerPresenter;
import com.obtadex.datumgroup.gis_ro_new.repository.GisRoDataRepository;
import com.obtadex.datumgroup.gis_ro_new.view.UserLayerView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.osmdroid.util.GeoPoint;

/**
 * UserLayerFragmentDialog is a dialog to upload data for user layer on the server.
 */
public class UserLayerFragmentDialog extends MvpAppCompatDialogFragment implements UserLayerView {

    /**
     * Set by MyApp.getNetComponent().inject(this) at the start of onCreateDialog; setTableItemList
     * writes into its layers manager, so that call must come after injection.
     */
    @Inject
    GisRoDataRepository repository;

    private static final String ARG_TABLE_ID = "table_id";
    /**
     * Request code for the camera permission; onRequestPermissionsResult matches it to open the
     * camera once access is granted.
     */
    private static final int CAMERA_PERMISSION = 940;

    /**
     * Built in setupUI; its items are the photos passed to the upload on the positive click.
     */
    private MyAdapter<UploadPhoto, UserLayerPresenter> adapter;
    private DialogAddUserLayerBinding binding;

    /**
     * Null until the dialog is first shown, because AlertDialog creates its buttons only then;
     * showUploadProgress checks them for that reason.
     */
    private Button positiveButton;
    private Button negativeButton;

    @InjectPresenter
    UserLayerPresenter presenter;

    /**
     * Only a positive table id picks the one-argument presenter: table_id 5 gives
     * UserLayerPresenter(5), while a missing key reads as 0 and, like any value of 0 or below,
     * gives the no-argument presenter.
     */
    @ProvidePresenter
    UserLayerPresenter providePresenter() {
        if (getArguments() != null) {
            int tableId = getArguments().getInt(ARG_TABLE_ID, 0);
            if (tableId > 0) {
                return new UserLayerPresenter(tableId);
            }
        }
        return new UserLayerPresenter();
    }

    /**
     * Needs an existing instance to call but returns a fresh dialog. The latitude and longitude
     * stored here are read back when Upload is pressed; a null tableId leaves the key out, so
     * providePresenter falls back to the no-argument presenter.
     */
    public UserLayerFragmentDialog createDialog(GeoPoint geoPoint, Integer tableId) {
        Bundle bundle = new Bundle();
        bundle.putDouble("latitude", geoPoint.getLatitude());
        bundle.putDouble("longitude", geoPoint.getLongitude());
        if (tableId != null) bundle.putInt(ARG_TABLE_ID, tableId);

        UserLayerFragmentDialog dialogFragment = new UserLayerFragmentDialog();
        dialogFragment.setArguments(bundle);

        return dialogFragment;
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        // Back presses and outside touches do not close the dialog; it closes through
        // dismissDialog.
        setCancelable(false);

        // The listeners go on the buttons themselves once the dialog is shown; a listener set
        // through AlertDialog.Builder would close the dialog after every click, discarding the
        // form even when the photo check fails.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog2) {
                positiveButton = ((AlertDialog) getDialog()).getButton(AlertDialog.BUTTON_POSITIVE);
                negativeButton = ((AlertDialog) getDialog()).getButton(AlertDialog.BUTTON_NEGATIVE);
                positiveButton.setTextColor(getResources().getColor(R.color.primary));
                negativeButton.setTextColor(getResources().getColor(R.color.primary));
                positiveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Upload needs at least one photo by the presenter's count. The group is
                        // sent as the spinner's selected position, which indexes the list given to
                        // setTableItemList.
                        if (presenter.getUserPhotosSize() > 0) {
                            // Uploads data to the server.
                            presenter.uploadUserLayer(adapter.getItems(),
                                    binding.editTitle.getText().toString(),
                                    binding.editDescription.getText().toString(),
                                    getArguments().getDouble("latitude"),
                                    getArguments().getDouble("longitude"),
                                    binding.spinnerTableGroup.getSelectedItemPosition());
                        } else {
                            showMessage(getString(R.string.one_more_photo));
                        }
                    }
                });
                negativeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.closeDialog();
                    }
                });
            }

        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Clears focus from both text fields whenever the fragment resumes, including on return
        // from the gallery or camera.
        binding.editTitle.clearFocus();
        binding.editDescription.clearFocus();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        MyApp.getNetComponent().inject(this);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.user_layer);

        // Inflated with no parent, since the AlertDialog takes the view through setView.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_add_user_layer, null);
        binding = DialogAddUserLayerBinding.bind(view);

        binding.gallery.setOnClickListener(temp -> pickImageFromGallery());
        binding.camera.setOnClickListener(temp -> takeImageFromCamera());
        builder.setView(binding.getRoot());

        // The presenter must already be attached here, because the adapter is built with it.
        setupUI();

        // Null listeners only create the buttons; the real handlers are set in the on-show
        // listener from setupDialog.
        builder.setPositiveButton(R.string.upload, null);
        builder.setNegativeButton(R.string.cancel, null);

        return builder.create();
    }

    /**
     * Setups the UI.
     */
    private void setupUI() {
        adapter = new MyAdapter<>(R.layout.list_item_upload_photo, presenter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * Initializes spinner to allow user to select table group of user layer object.
     *
     * @param tableItemList the list of tables from the server.
     */
    @Override
    public void setTableItemList(List<Group> tableItemList) {
        // Spinner entry i is the name of tableItemList entry i, so the spinner position sent on
        // upload indexes this list.
        List<String> spinnerArray = new ArrayList<>();

        for (Group item : tableItemList) {
            // Each group also gets an empty list in the repository's legend map; put replaces any
            // list already held under an equal group.
            repository.layersManager.getLegendUserLayers().put(item, new ArrayList<>());
            spinnerArray.add(item.getName());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(
                getContext(), android.R.layout.simple_spinner_dropdown_item, spinnerArray);
        binding.spinnerTableGroup.setAdapter(adapter);
        binding.spinnerTableGroup.setPrompt(getString(R.string.prompt_choose_table_group));
        binding.spinnerTableGroup.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                // Selections go to the presenter, which can set the spinner back through
                // setPosition.
                presenter.onItemSelected(pos);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parrent) {
            }
        });
    }

    /**
     * Sets position of an item in the table list.
     *
     * @param position the position.
     */
    @Override
    public void setPosition(int position) {
        binding.spinnerTableGroup.setSelection(position);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is released with the view; methods that read binding rely on running only
        // while the view exists.
        binding = null;
    }

    /**
     * Allows to pick an image from the local storage.
     */
    private void pickImageFromGallery() {
        // Prefers a pick from the media store; when no app handles that, a chooser over apps
        // returning image content is shown instead. Either way the result comes back under request
        // code 1.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        if (intent.resolveActivity(getActivity().getPackageManager()) == null) {
            intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            intent = Intent.createChooser(intent, "Select Picture");
        }
        startActivityForResult(intent, 1);
    }

    /**
     * Allows to take a new photo.
     */
    private void takeImageFromCamera() {
        // Without the permission, isCameraGranted has already asked for it; after a grant,
        // onRequestPermissionsResult calls this method again.
        if (!isCameraGranted()) {
            // Shows the message if there is no permission to open a camera.
            Toast.makeText(getContext(), "Предоставьте доступ к камере", Toast.LENGTH_LONG).show();
            return;
        }
        // The presenter makes the target URI and keeps it; the camera writes the photo there, and
        // onActivityResult reads it back with getCurrentPhotoURI. A null URI means the camera is
        // not opened.
        Uri uri = presenter.getNewPhotoURI(getContext());
        if (uri != null) {
            // Opens a camera.
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            startActivityForResult(cameraIntent, 2);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            // Canceled or failed results are ignored. Gallery picks carry the chosen URI in data;
            // camera results are not read from data, because the output location was set before
            // launch.
            if (requestCode == 1 && data != null) {
                // Adds the image chosen from the gallery.
                presenter.addPhoto(data.getData());
            }
            if (requestCode == 2) {
                // Adds the image taken by the camera.
                presenter.addPhoto(presenter.getCurrentPhotoURI());
            }
        }
    }

    /**
     * Asks for the permission as a side effect whenever it is missing and returns false; the
     * answer arrives later in onRequestPermissionsResult.
     */
    private Boolean isCameraGranted() {
        if (ActivityCompat.checkSelfPermission(
                this.getContext(), Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            // Asks for the camera permission.
            requestPermissions(new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION);
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == CAMERA_PERMISSION) {
            // An interrupted request delivers empty results.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                takeImageFromCamera();
            }
        }
    }

    @Override
    public void setPhotoItemList(List<UploadPhoto> photos) {
        adapter.setList(photos);
    }

    @Override
    public void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Handles progress bar of the data uploading.
     *
     * @param show boolean value.
     */
    @Override
    public void showUploadProgress(boolean show) {
        // While progress shows, the form and both buttons are hidden, so the user can neither
        // upload again nor cancel until it ends; false restores them.
        binding.progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.progressText.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.rootView.setVisibility(show ? View.GONE : View.VISIBLE);
        if (positiveButton != null) {
            positiveButton.setVisibility(show ? View.GONE : View.VISIBLE);
        }
        if (negativeButton != null) {
            negativeButton.setVisibility(show ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void setUploadProgressText(String value) {
        binding.progressText.setText(value);
    }

    @Override
    public void dismissDialog() {
        // Since the dialog is not cancelable, this is how it closes.
        this.getDialog().dismiss();
    }

    @Override
    public void showMessage(String text) {
        Toast.makeText(getContext(), text, Toast.LENGTH_LONG).show();
    }
}
