/*
 * Panel that converts coordinates between the WGS and MSK systems chosen in two spinners, leaving
 * the conversion itself to the injected TransformCoordPresenter. Button clicks and spinner choices
 * are forwarded to the presenter. The presenter fills the spinners through initCoordinateSystems,
 * writes results back with setTransformedCoord, and drives the progress bar, error toasts, a map
 * marker and the map camera. The marker is placed through the manipulator from
 * MapManipulatorProvider and removed through it again in onDestroyView. The minimize button asks
 * the presenter to toggle the window, and the presenter applies the change by calling
 * minimizeWindow.
 */
package com.obtadex.datumgroup.gis_ro_new.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.VectorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.arellomobile.mvp.MvpAppCompatFragment;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.databinding.FragmentTransformCoordBinding;
import com.obtadex.datumgroup.gis_ro_new.manager.IMapManipulator;
import com.obtadex.datumgroup.gis_ro_new.manager.MapManipulatorProvider;
import com.obtadex.datumgroup.gis_ro_new.model.TransformCoordType;
import com.obtadex.datumgroup.gis_ro_new.presenter.TransformCoordPresenter;
import com.obtadex.datumgroup.gis_ro_new.util.Util;
import com.obtadex.datumgroup.gis_ro_new.view.TransformCoordView;

import java.util.ArrayList;
import java.util.List;

import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;

public class TransformCoordFragment extends MvpAppCompatFragment implements TransformCoordView {

  public static final String TAG = TransformCoordFragment.class.getSimpleName();
  @InjectPresenter TransformCoordPresenter presenter;
  private FragmentTransformCoordBinding binding;
  /**
   * Kept as a field because minimize reads its state and minimizeWindow passes it to
   * Util.minimizeWindow; it is found by id in the root, not through the binding.
   */
  private ImageView btnMinimize;

  public TransformCoordFragment() { }

  /**
   * Возвращает новый инстанс фрагмента.
   *
   * @return {@link TransformCoordFragment}
   */
  public static TransformCoordFragment newInstance() {
    return new TransformCoordFragment();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    // Inflated through DataBindingUtil with the layout id; the root serves both for the
    // findViewById lookups below and as the return value.
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_transform_coord, container, false);

    View fragmentView = binding.getRoot();

    TextView txtTitle = fragmentView.findViewById(R.id.title);
    txtTitle.setText(getString(R.string.title_transform_coord));
    btnMinimize = fragmentView.findViewById(R.id.minimize);
    btnMinimize.setVisibility(View.VISIBLE);

    // Must run after btnMinimize is assigned, because setListeners attaches a click listener to
    // it.
    setListeners();

    return binding.getRoot();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    FragmentActivity activity = requireActivity();
    Util.hideKeyboard(activity, getView());
    // Removes the marker that showMarker placed, so it does not stay on the map after the panel is
    // gone.
    MapManipulatorProvider.provide(activity).removeTransformMarker();
    binding = null;
  }

  /**
   * Устанавливает слушатели событий для виджтов UI.
   */
  private void setListeners() {
    ImageView btnClose = binding.getRoot().findViewById(R.id.close);
    btnClose.setOnClickListener(v -> close());
    btnMinimize.setOnClickListener(v -> minimize());
    binding.btnGoToCoord.setOnClickListener(v -> onTransformCoordClick());
    binding.btnClearEdits.setOnClickListener(v -> onClearEditsClick());
    binding.spinnerMsk.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      // A Spinner can also report a selection after setSelection or a new adapter, so setMskZone
      // from the presenter may lead back into onMskZoneChange.
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        //Spinner elements start from 0 index
        presenter.onMskZoneChange(position);
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {

      }
    });
    binding.spinnerWgs.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        presenter.onWgsTypeChange(position);
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {

      }
    });
  }

  /**
   * Закрывает UI фрагмент.
   */
  private void close() {
    getParentFragmentManager().popBackStack();
  }

  /**
   * Выполняет минимизацию фргамента.<br>
   */
  private void minimize() {
    // Asks for the opposite of the current state. If Util.isWindowMinimized returns true the
    // presenter gets false, and otherwise it gets true; nothing changes on screen until the
    // presenter calls minimizeWindow.
    presenter.onMinimizeClick(!Util.isWindowMinimized(btnMinimize));
  }

  @Override
  public void minimizeWindow(boolean needMinimize) {
    // Only the main part and the bottom section are passed on; the title, close and minimize views
    // found by id are not in this list.
    List<View> viewList = new ArrayList<>();
    viewList.add(binding.transformMainPart);
    viewList.add(binding.transformBottom);
    Util.minimizeWindow(btnMinimize, viewList, needMinimize);
  }

  @Override
  public void initCoordinateSystems(List<TransformCoordType> listWgs, List<TransformCoordType> listMsk) {
    // Each spinner label is just the name, in list order, so a spinner position equals the index
    // in listWgs or listMsk, and that index is what the presenter receives.
    List<CharSequence> local = new ArrayList<>(listWgs.size());
    for (TransformCoordType coordType : listWgs) {
      local.add(coordType.getName());
    }
    ArrayAdapter<CharSequence> adapter = new ArrayAdapter<>(getContext(),
            R.layout.support_simple_spinner_dropdown_item, local);
    binding.spinnerWgs.setAdapter(adapter);

    List<CharSequence> mskList = new ArrayList<>(listMsk.size());
    for (TransformCoordType coordType : listMsk) {
      mskList.add(coordType.getName());
    }
    ArrayAdapter<CharSequence> mskAdapter = new ArrayAdapter<>(getContext(),
            R.layout.support_simple_spinner_dropdown_item, mskList);
    binding.spinnerMsk.setAdapter(mskAdapter);
  }

  @Override
  public void setMskZone(int mskZone) {
    // mskZone is a zero-based spinner position and must be below the size of listMsk.
    binding.spinnerMsk.setSelection(mskZone);
  }

  @Override
  public void setWgsType(int wgsType) {
    binding.spinnerWgs.setSelection(wgsType);
  }

  @Override
  public void setTransformedCoord(double latitude, double longitude, boolean isMSK) {
    // String.valueOf gives Java's default double text: 55.75 stays 55.75, while 0.0001 becomes
    // 1.0E-4.
    String lat = String.valueOf(latitude);
    String lon = String.valueOf(longitude);
    // isMSK chooses which pair of fields gets the result; the other pair keeps what the user
    // typed.
    if (isMSK) {
      binding.editMskLatitude.setText(lat);
      binding.editMskLongitude.setText(lon);
    } else {
      binding.editWgsLatitude.setText(lat);
      binding.editWgsLongitude.setText(lon);
    }
    if (getActivity() != null) {
      Util.hideKeyboard(getActivity(), getView());
    }
  }

  @Override
  public void showProgress(boolean needShow) {
    // GONE rather than INVISIBLE, so the hidden bar takes no layout space.
    binding.progressTransformCoord.setVisibility(needShow ? View.VISIBLE : View.GONE);
  }

  /**
   * Выводит сообщение <b>message</b>: <i>Toast</i>.
   *
   * @param message текст сообщения
   */
  @Override
  public void showError(String message) {
    Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
  }

  /**
   * Выводит сообщение по ресурсу <b>messageId</b>: <i>Toast</i>.
   *
   * @param messageId id ресурса с сообщением
   */
  @Override
  public void showError(int messageId) {
    // Resolves the string resource and reuses the Toast overload above.
    showError(getString(messageId));
  }

  /**
   * Передает введенные данные {@link TransformCoordPresenter}.
   */
  private void onTransformCoordClick() {
     // Reads both spinner positions and all four fields as raw text, empty or not; the presenter
     // gets the strings unparsed.
     int wgsType = binding.spinnerWgs.getSelectedItemPosition();
     int mskZone = binding.spinnerMsk.getSelectedItemPosition();
     //TODO валидация
     String wgsLatitude = binding.editWgsLatitude.getText().toString();
     String wgsLongitude = binding.editWgsLongitude.getText().toString();
     String mskLatitude = binding.editMskLatitude.getText().toString();
     String mskLongitude = binding.editMskLongitude.getText().toString();
     presenter.transformCoord(wgsType, mskZone, wgsLatitude, wgsLongitude, mskLatitude, mskLongitude);
  }

  /**
   * Очищает EditText координат.
   */
  private void onClearEditsClick() {
    // Only the text is cleared; spinner choices and any marker on the map stay as they are.
    binding.editWgsLatitude.setText("");
    binding.editWgsLongitude.setText("");
    binding.editMskLatitude.setText("");
    binding.editMskLongitude.setText("");
  }

  @Override
  public void showMarker(GeoPoint point) {
    FragmentActivity activity = requireActivity();
    IMapManipulator mapManipulator = MapManipulatorProvider.provide(activity);
    MapView mapView = mapManipulator.provideMap();
    // Without a map there is nothing to draw on, so no marker is made.
    if (mapView == null) return;

    Marker transformMarker = new Marker(mapView);
    // A null info window means tapping the marker opens no bubble.
    transformMarker.setInfoWindow(null);
    transformMarker.setPosition(point);

    // The cast expects ic_transform_marker to be a layer-list. Its icon layer is tinted with
    // colorConvertCoordMarker, turned into a bitmap with the scale argument 2.0F and set as the
    // marker icon.
    LayerDrawable transformMarkerLayers = (LayerDrawable) ContextCompat.getDrawable(activity,
        R.drawable.ic_transform_marker);
    if(transformMarkerLayers == null) return;

    Drawable markerIcon = transformMarkerLayers.findDrawableByLayerId(R.id.shape_location_icon);
    VectorDrawable vectorDrawable = (VectorDrawable) Util.getColoredDrawable(getContext(), markerIcon, R.color.colorConvertCoordMarker);
    Bitmap bmpResized = Util.getScaledBitmapFromVectorDrawable(vectorDrawable, 2.0F);
    transformMarker.setIcon(new BitmapDrawable(getResources(), bmpResized));

    // Handed to the manipulator, which onDestroyView later asks to remove it.
    mapManipulator.addTransformMarker(transformMarker);
  }

  @Override
  public void animateTo(GeoPoint point) {
    // Moves the map camera through the same manipulator that holds the marker.
    MapManipulatorProvider.provide(requireActivity()).animateTo(point);
  }
}
