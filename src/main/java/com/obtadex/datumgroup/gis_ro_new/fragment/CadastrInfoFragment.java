/*
 * Shows the attributes of a cadastral object as a list, with a button that shows the object on the
 * map. The presenter is built from the fragment arguments, using either a tapped map position or a
 * search word. It then drives the screen through the view callbacks: loading, error and setData.
 * setData fills the list, and when both the object type and the cadastral number are known it
 * shows the button. The button's handler reads the area from the rows, passes number, position and
 * area to the map tools fragment, and removes this fragment with a back-stack entry.
 */
package com.obtadex.datumgroup.gis_ro_new.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.arellomobile.mvp.MvpAppCompatFragment;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.activity.MainActivity;
import com.obtadex.datumgroup.gis_ro_new.adapter.MyAdapter;
import com.obtadex.datumgroup.gis_ro_new.databinding.FragmentCadastrInfoBinding;
import com.obtadex.datumgroup.gis_ro_new.model.ObjectFeature;
import com.obtadex.datumgroup.gis_ro_new.presenter.CadastrInfoPresenter;
import com.obtadex.datumgroup.gis_ro_new.util.ToolBarUtil;
import com.obtadex.datumgroup.gis_ro_new.view.CadastrInfoView;

import java.text.NumberFormat;
import java.text.ParsePosition;
import java.util.List;

import org.osmdroid.util.GeoPoint;

public class CadastrInfoFragment extends MvpAppCompatFragment implements CadastrInfoView {
    @InjectPresenter
    CadastrInfoPresenter presenter;

    /**
     * Valid only between onCreateView and onDestroyView, so view callbacks that arrive outside
     * that window would dereference null.
     */
    private FragmentCadastrInfoBinding binding;

    public MyAdapter<ObjectFeature, Object> adapter;


    @ProvidePresenter
    CadastrInfoPresenter getPresenter() {

        // getArguments() is used without a check, so the fragment must be created with arguments.
        // A tap position takes priority; only when it is absent is "search_word" read, and that
        // value is null if the key was never set.
        GeoPoint tapPosition = getArguments().getParcelable("tap_position");
        if(tapPosition != null) {
            return new CadastrInfoPresenter(tapPosition);
        } else {
            String searchWord = getArguments().getString("search_word");
            return new CadastrInfoPresenter(searchWord);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCadastrInfoBinding.inflate(inflater, container, false);
        // A generic title is set first; setData later replaces it with the object type when one is
        // known.
        ToolBarUtil.showTitleBar(requireActivity(), R.string.cadastral_info);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.list.setLayoutManager(layoutManager);
        binding.list.setHasFixedSize(true);
        DividerItemDecoration itemDecor = new DividerItemDecoration(binding.list.getContext(), layoutManager.getOrientation());
        binding.list.addItemDecoration(itemDecor);
        // Rows use the object-info layout, and the adapter starts empty until setData appends the
        // features.
        adapter =new MyAdapter<>(R.layout.list_item_object_info, null);
        binding.list.setAdapter(adapter);
        return binding.getRoot();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releasing the binding lets the destroyed view hierarchy be collected while the fragment
        // itself stays alive.
        binding = null;
    }

    @Override
    public void setData(List<ObjectFeature> objectFeatureList, String type, String cadastrNumber, GeoPoint position) {
        // Rows are appended without clearing first, so a second setData call would show each
        // feature twice.
        adapter.addAll(objectFeatureList);
        // Both strings must be non-empty, because the button's handler needs the cadastral number
        // and the title uses the type. Otherwise the button keeps the visibility the layout gives
        // it.
        if(!TextUtils.isEmpty(type) && !TextUtils.isEmpty(cadastrNumber)) {
            ToolBarUtil.showTitleBar(requireActivity(), type);
            binding.showOnMap.setVisibility(View.VISIBLE);
            binding.showOnMap.setOnClickListener(v -> {
                // Assumes the host activity is MainActivity; with any other host the cast throws
                // when the button is tapped.
                MainActivity activity = ((MainActivity) requireActivity());
                // Stays 0 when no row matches or its value does not start with a number, so the
                // map still gets a call.
                long area = 0L;
                for (ObjectFeature feature :
                        objectFeatureList) {
                    // Only the first matching row counts. Its number is read back with the format
                    // the presenter wrote it in, so "1 200,5 кв. м" gives area 1201.
                    if (feature.key != null && feature.key.equals("Уточненная площадь") && feature.value != null) {
                        // Parsing from position 0 reads only the leading number in the default
                        // locale and ignores any trailing unit. For text such as "нет" it returns
                        // null instead of throwing.
                        final Number parsed = NumberFormat.getNumberInstance().parse(feature.value, new ParsePosition(0));
                        if (parsed != null) {
                            // Rounds half up to the nearest whole number, for example 12.5 becomes
                            // 13 and 12.4 becomes 12.
                            area = Math.round(parsed.doubleValue());
                        }
                        // The loop stops at the first matching row even when its value failed to
                        // parse, leaving the area at 0.
                        break;
                    }
                }

                activity.mapToolsFragment.showCadastrObject(cadastrNumber, position, area);
                // Removes this fragment with a back-stack entry, so pressing Back after the map
                // view brings the cadastral info screen back.
                getParentFragmentManager().beginTransaction().remove(this).addToBackStack(null).commit();
            });
        }
    }

    @Override
    public void showLoading() {
        binding.loadingProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        binding.loadingProgress.setVisibility(View.GONE);
    }

    @Override
    public void showError(String message) {
        // Nothing hides this label again, so once shown an error stays visible for the life of the
        // view.
        binding.errorMessage.setVisibility(View.VISIBLE);
        binding.errorMessage.setText(message);
    }


}
