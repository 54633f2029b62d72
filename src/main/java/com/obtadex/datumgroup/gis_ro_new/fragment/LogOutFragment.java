/*
 * Shows a web page in a WebView with the search bar hidden, the authorize title set and the
 * drawers locked, after wiping cookies, history, cache and form data before any page loads. The
 * presenter then drives the screen through the LogOutView callbacks: authUrl loads pages until the
 * redirect URI is reached, done shows a toast and calls MainActivity's logout, and error pops the
 * back stack. onDestroyView restores the toolbar and drawers.
 */
package com.obtadex.datumgroup.gis_ro_new.fragment;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.arellomobile.mvp.MvpAppCompatFragment;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.activity.MainActivity;
import com.obtadex.datumgroup.gis_ro_new.databinding.FragmentAuthorizationBinding;
import com.obtadex.datumgroup.gis_ro_new.presenter.LogOutPresenter;
import com.obtadex.datumgroup.gis_ro_new.util.ToolBarUtil;
import com.obtadex.datumgroup.gis_ro_new.util.UiUtil;
import com.obtadex.datumgroup.gis_ro_new.view.LogOutView;

public class LogOutFragment extends MvpAppCompatFragment implements LogOutView {

    /**
     * Set in onCreateView and nulled in onDestroyView, so any callback that can fire after the
     * view is gone must check it first.
     */
    private FragmentAuthorizationBinding binding;

    private static final String QUERY_ARG_CLIENT_ID = "client_id";

    /**
     * The MVP library fills this field through the companion binder, which creates a
     * LogOutPresenter; the field is package-private so that binder can assign it.
     */
    @InjectPresenter
    LogOutPresenter presenter;

    /**
     * Undoes the drawer lock and search-bar hiding done in onCreateView.
     */
    private void miniClose() {
        FragmentActivity activity = requireActivity();
        UiUtil.setDrawersState(activity, true);
        ToolBarUtil.resetSearchBar(activity);
    }

    @Override
    public void onDestroyView() {
        miniClose();
        super.onDestroyView();
        binding = null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final FragmentActivity activity = requireActivity();
        ToolBarUtil.hideSearchBar(activity);
        ToolBarUtil.showTitleBar(activity, R.string.authorize);
        UiUtil.setDrawersState(activity, false);

        binding = FragmentAuthorizationBinding.inflate(inflater, container, false);

        // Devices below API 21 lack the callback variant, so they use the older no-argument call.
        if (Build.VERSION.SDK_INT < 21) {
            CookieManager.getInstance().removeAllCookie();
        } else {
            CookieManager.getInstance().removeAllCookies(null);
        }

        binding.web.clearHistory();
        binding.web.clearCache(true);
        binding.web.clearFormData();
        binding.web.computeScroll();

        binding.web.getSettings().setJavaScriptEnabled(true);
        binding.web.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        // Only toggles the progress indicator; the null checks cover page events arriving after
        // onDestroyView has cleared the binding.
        binding.web.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (binding != null) binding.loadingProgress.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (binding != null) binding.loadingProgress.setVisibility(View.GONE);
            }
        });
        return binding.getRoot();
    }

    @Override
    public void loading(int code) {
        binding.loadingProgress.setVisibility(code);
    }

    @Override
    public void authUrl(String url) {
        // A URL whose tail equals the redirect URI ends the flow: its client_id query value, or
        // null if the URL has none, goes to the presenter and the WebView is hidden instead of
        // loading it. Any other URL is loaded.
        if (url.endsWith(presenter.getRedirectUri())) {
            Uri uri = Uri.parse(url);
            String clientId = uri.getQueryParameter(QUERY_ARG_CLIENT_ID);
            this.presenter.info(clientId);
            binding.web.setVisibility(View.GONE);
        } else {
            binding.web.loadUrl(url);
        }
    }

    @Override
    public void done() {
        Toast.makeText(getContext(), "До свидания", Toast.LENGTH_LONG).show();
        ((MainActivity)getActivity()).logout();
    }

    @Override
    public void error() {
        Toast.makeText(getContext(), R.string.authorize_error, Toast.LENGTH_LONG).show();
        getParentFragmentManager().popBackStack();
        UiUtil.setDrawersState(requireActivity(), true);
    }
}
