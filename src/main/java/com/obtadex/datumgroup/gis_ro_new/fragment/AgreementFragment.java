/*
 * Shows a user agreement loaded from an HTML asset and lets the user accept it with an email
 * address. newInstance stores an EsiaData parcel, and provideAgreementPresenter reads it to build
 * the presenter. The accept button sends the typed email to the presenter, which answers through
 * loading, showMeassge and done. On done, the activity signs the user in and the back stack is
 * popped through the "authFlow" entry. Drawers are locked while the view exists; miniClose unlocks
 * them on completion or when the view is destroyed.
 */
package com.obtadex.datumgroup.gis_ro_new.fragment;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.arellomobile.mvp.MvpAppCompatFragment;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.activity.MainActivity;
import com.obtadex.datumgroup.gis_ro_new.databinding.FragmentAgreementBinding;
import com.obtadex.datumgroup.gis_ro_new.model.rest.EsiaData;
import com.obtadex.datumgroup.gis_ro_new.presenter.AgreementPresenter;
import com.obtadex.datumgroup.gis_ro_new.util.ToolBarUtil;
import com.obtadex.datumgroup.gis_ro_new.util.UiUtil;
import com.obtadex.datumgroup.gis_ro_new.util.Util;
import com.obtadex.datumgroup.gis_ro_new.view.AgreementView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class AgreementFragment extends MvpAppCompatFragment implements AgreementView {
    private static final String ARG_ESIA_DATA = "esia_data";
    private FragmentAgreementBinding binding;

    /**
     * The only way to supply the EsiaData that the presenter needs; creating the fragment directly
     * leaves requireArguments without it.
     */
    public static AgreementFragment newInstance(EsiaData data) {
        Bundle args = new Bundle();
        args.putParcelable(ARG_ESIA_DATA, data);
        AgreementFragment fragment = new AgreementFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @InjectPresenter
    AgreementPresenter presenter;

    @ProvidePresenter
    AgreementPresenter provideAgreementPresenter() {
        // requireArguments throws if no arguments were set.
        EsiaData esiaData = requireArguments().getParcelable(ARG_ESIA_DATA);
        return new AgreementPresenter(esiaData);
    }

    /**
     * Checks getActivity for null, so it is safe to call while the fragment is detaching.
     */
    private void miniClose() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            UiUtil.setDrawersState(activity, true);
        }
    }

    @Override
    public void onDestroyView() {
        // Unlocking here means leaving with Back, without accepting, still restores the drawers.
        miniClose();
        binding.accept.setOnClickListener(null);
        binding = null;
        super.onDestroyView();
        ToolBarUtil.resetSearchBar(requireActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentAgreementBinding.inflate(inflater, container, false);
        FragmentActivity activity = requireActivity();
        // Locks the drawers while the agreement is shown; miniClose reverses this.
        UiUtil.setDrawersState(activity, false);
        ToolBarUtil.showTitleBar(activity, R.string.agreement);
        binding.agreement.setMovementMethod(new ScrollingMovementMethod());
        binding.accept.setOnClickListener(v -> acceptAgreement());
        BufferedReader reader;

        try {
            // The asset is read as UTF-8 text and then rendered as HTML below.
            reader = new BufferedReader(new InputStreamReader(getContext().getAssets().open("agreement.html"), "UTF-8"));

            String mLine;
            StringBuilder sb = new StringBuilder();
            while ((mLine = reader.readLine()) != null) {
                sb.append(mLine);
            }
            reader.close();
            // The two-argument Html.fromHtml exists from API 24 (N); older devices use the
            // one-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding.agreement.setText(Html.fromHtml(sb.toString(), Html.FROM_HTML_MODE_LEGACY));
            } else {
                //noinspection deprecation
                binding.agreement.setText(Html.fromHtml(sb.toString()));
            }
        } catch (IOException e) {
            // If the asset cannot be read, the text view stays empty and the view is still
            // returned.
            e.printStackTrace();
        }

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the search bar while this screen is in front; resetSearchBar in onDestroyView
        // brings it back.
        ToolBarUtil.hideSearchBar(requireActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes any open keyboard, for example from the email field, when the screen leaves the
        // foreground.
        Util.hideKeyboard(requireActivity());
    }

    @Override
    public void loading(int progressBarVisibility) {
        // The presenter passes a View visibility constant such as View.VISIBLE or View.GONE, which
        // is applied as is.
        binding.loadingProgress.setVisibility(progressBarVisibility);
    }

    @Override
    public void done(EsiaData esiaData) {
        // getFullName fills the placeholder in the welcome string.
        Toast.makeText(getContext(), getString(R.string.ph_auth_welcome_text, esiaData.getFullName()), Toast.LENGTH_LONG).show();
        ((MainActivity) getActivity()).auth(esiaData, true);
        miniClose();
        // The inclusive flag also removes the "authFlow" entry itself, so every screen added from
        // that entry onward closes, this one included.
        getParentFragmentManager().popBackStack("authFlow", FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    @Override
    public void showMeassge(String text) {
        Toast.makeText(getContext(), text, Toast.LENGTH_LONG).show();
    }

    /**
     * Передаёт введённый адрес электронной почты презентеру для принятия соглашения.
     */
    private void acceptAgreement() {
        // The email is sent exactly as typed; any checking is left to the presenter.
        String email = binding.email.getText().toString();
        presenter.OnAcceptAgreement(email);
    }
}
