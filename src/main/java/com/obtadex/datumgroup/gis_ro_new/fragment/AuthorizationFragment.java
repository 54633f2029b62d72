/*
 * Runs a sign-in inside an embedded WebView and reacts to the outcome that the presenter reports.
 * onCreateView injects dependencies, locks the drawers, wipes cookies and prepares the WebView,
 * and the presenter then calls authUrl to start loading. When the WebView starts loading a URL
 * under the presenter's redirect URI, the URL's code and state query values go to the presenter.
 * The presenter answers with done, error or acceptAgreement. The binding is shared by the view
 * callbacks and the WebView client and is null after onDestroyView, so late client callbacks check
 * it first.
 */
package com.obtadex.datumgroup.gis_ro_new.fragment;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.arellomobile.mvp.MvpAppCompatFragment;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.obtadex.datumgroup.gis_ro_new.MyApp;
import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.activity.MainActivity;
import com.obtadex.datumgroup.gis_ro_new.databinding.FragmentAuthorizationBinding;
import com.obtadex.datumgroup.gis_ro_new.model.rest.EsiaData;
import com.obtadex.datumgroup.gis_ro_new.presenter.AuthorizationPresenter;
import com.obtadex.datumgroup.gis_ro_new.util.NavigationUtil;
import com.obtadex.datumgroup.gis_ro_new.util.ToolBarUtil;
import com.obtadex.datumgroup.gis_ro_new.util.UiUtil;
import com.obtadex.datumgroup.gis_ro_new.util.Util;
import com.obtadex.datumgroup.gis_ro_new.view.AuthorizationView;

import javax.inject.Inject;

public class AuthorizationFragment extends MvpAppCompatFragment implements AuthorizationView {
    /**
     * Back-stack name passed when the agreement screen replaces this one.
     */
    public static final String AUTH_FLOW_BACK_STACK_TAG = "authFlow";
    private static final String TAG = AuthorizationFragment.class.getSimpleName();

    @Inject
    SharedPreferences preferences;

    @InjectPresenter
    AuthorizationPresenter presenter;

    private FragmentAuthorizationBinding binding;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs on every view creation, before anything can read preferences, so a recreated view
        // gets its fields filled again.
        MyApp.getNetComponent().inject(this);
        FragmentActivity activity = requireActivity();
        ToolBarUtil.hideSearchBar(activity);
        ToolBarUtil.showTitleBar(activity, R.string.authorize);
        // The drawers stay disabled for the whole sign-in and are enabled again by done, by error
        // or, at the latest, by miniClose in onDestroyView.
        UiUtil.setDrawersState(activity, false);

        binding = FragmentAuthorizationBinding.inflate(inflater, container, false);
        // Clears every stored cookie so the login page opens without an earlier session's cookies.
        // Below API 21 only the older synchronous call exists; the newer call works
        // asynchronously, and its null callback means no completion notice is received.
        if (Build.VERSION.SDK_INT < 21) {
            CookieManager.getInstance().removeAllCookie();
        } else {
            CookieManager.getInstance().removeAllCookies(null);
        }
        setupWebView();
        return binding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
        ToolBarUtil.resetSearchBar(requireActivity());
        Util.hideKeyboard(requireActivity());
    }


    @Override
    public void onDestroyView() {
        miniClose();
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void loading(int i) {
        binding.loadingProgress.setVisibility(i);
    }

    @Override
    public void authUrl(String authBaseUrl) {
        // Loads the sign-in page the presenter supplies and resets the view to its top-left
        // corner.
        binding.web.loadUrl(authBaseUrl);
        binding.web.scrollTo(0, 0);
        binding.web.scrollTo(0, 0);
        binding.web.scrollTo(0, 0);
        binding.web.scrollTo(0, 0);
    }

    @Override
    public void done(EsiaData esiaData) {
        // Assumes the host activity is MainActivity, because any other host throws
        // ClassCastException at the cast. popBackStack is queued rather than run at once, so
        // getActivity still returns the host on the next line.
        Toast.makeText(getContext(), getString(R.string.ph_auth_welcome_text, esiaData.getFullName()), Toast.LENGTH_LONG).show();
        ((MainActivity) getActivity()).auth(esiaData, true);
        getParentFragmentManager().popBackStack();
        ((MainActivity) getActivity()).setDrawersState(true);

        // A caller that registered itself as target fragment learns of the success through
        // onActivityResult with RESULT_OK and no data intent.
        if (getTargetFragment() != null) {
            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, null);
        }
    }

    @Override
    public void error() {
        // Leaves the sign-in screen and enables the drawers again, as done does, but notifies no
        // target fragment.
        Toast.makeText(getContext(), R.string.authorize_error, Toast.LENGTH_LONG).show();
        getParentFragmentManager().popBackStack();
        ((MainActivity) getActivity()).setDrawersState(true);
    }

    @Override
    public void acceptAgreement(EsiaData esiaData) {
        // Replaces this screen with the agreement screen for the same EsiaData, under the
        // auth-flow back-stack name.
        NavigationUtil.replaceFragment(getParentFragmentManager(), AgreementFragment.newInstance(esiaData), AUTH_FLOW_BACK_STACK_TAG);
    }

    private void setupWebView() {
        // Clearing history, cache and form data keeps pages and typed values from an earlier visit
        // out of this sign-in.
        binding.web.clearHistory();
        binding.web.clearCache(true);
        binding.web.clearFormData();
        binding.web.computeScroll();
        binding.web.getSettings().setJavaScriptEnabled(true);
        binding.web.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        binding.web.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // WebView callbacks can still arrive after onDestroyView has nulled the binding;
                // returning early avoids a NullPointerException.
                if (binding == null) return;
                // Prefix match. For example, with redirect URI R, a load of R?code=C&state=S calls
                // presenter.info("S", "C"), with state first. A missing parameter arrives as null.
                // The WebView is hidden instead of showing the redirect target, and no spinner is
                // shown for it.
                if (url.startsWith(presenter.getRedirectUri())) {
                    Uri uri = Uri.parse(url);
                    String code = uri.getQueryParameter("code");
                    String state = uri.getQueryParameter("state");

                    presenter.info(state, code);
                    binding.web.setVisibility(View.GONE);
                } else {
                    super.onPageStarted(view, url, favicon);
                    binding.loadingProgress.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Hides the spinner after each finished page and scrolls the page back to its top.
                super.onPageFinished(view, url);
                if (binding == null) return;
                binding.loadingProgress.setVisibility(View.GONE);
                binding.web.scrollTo(0, 0);
                binding.web.scrollTo(0, 0);
                binding.web.scrollTo(0, 0);
                binding.web.scrollTo(0, 0);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning false keeps every link inside this WebView instead of handing it to
                // another app.
                return false;
            }
        });
    }
    /**
     * getActivity can be null once the fragment is detached, so the drawers are enabled again only
     * while a host is present.
     */
    private void miniClose() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            UiUtil.setDrawersState(activity, true);
        }
    }
}
