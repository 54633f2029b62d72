// Stand-in for Moxy's androidx MvpAppCompatFragment, written from the app's calls: a Fragment that drives an
// MvpDelegate through its lifecycle. Presenters are destroyed when the activity finishes or this fragment
// (or a parent) is removed, and kept across a configuration change.
package com.arellomobile.mvp;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class MvpAppCompatFragment extends Fragment {
    private MvpDelegate<? extends MvpAppCompatFragment> mMvpDelegate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getMvpDelegate().onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        getMvpDelegate().onAttach();
    }

    @Override
    public void onResume() {
        super.onResume();
        getMvpDelegate().onAttach();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        getMvpDelegate().onSaveInstanceState(outState);
        getMvpDelegate().onDetach();
    }

    @Override
    public void onStop() {
        super.onStop();
        getMvpDelegate().onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getMvpDelegate().onDetach();
        getMvpDelegate().onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        FragmentActivity activity = getActivity();
        boolean destroy = activity == null || activity.isFinishing();
        if (!destroy && !activity.isChangingConfigurations()) {
            for (Fragment f = this; f != null && !destroy; f = f.getParentFragment()) destroy = f.isRemoving();
        }
        if (destroy) getMvpDelegate().onDestroy();
    }

    public MvpDelegate getMvpDelegate() {
        if (mMvpDelegate == null) mMvpDelegate = new MvpDelegate<>(this);
        return mMvpDelegate;
    }
}
