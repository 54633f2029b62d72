// Stand-in for Moxy's androidx MvpAppCompatActivity, written from the app's calls: an AppCompatActivity
// that drives an MvpDelegate through its lifecycle. Presenters are destroyed only when the activity finishes.
package com.arellomobile.mvp;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Forwards each lifecycle step to one lazily created MvpDelegate.
 */
public class MvpAppCompatActivity extends AppCompatActivity {
    private MvpDelegate<? extends MvpAppCompatActivity> mMvpDelegate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getMvpDelegate().onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        getMvpDelegate().onAttach();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getMvpDelegate().onAttach();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        getMvpDelegate().onSaveInstanceState(outState);
        getMvpDelegate().onDetach();
    }

    @Override
    protected void onStop() {
        super.onStop();
        getMvpDelegate().onDetach();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getMvpDelegate().onDetach();
        getMvpDelegate().onDestroyView();
        // Adds a configuration-change check that Moxy's own class, which tests only isFinishing,
        // does not have.
        if (isFinishing() && !isChangingConfigurations()) getMvpDelegate().onDestroy();
    }

    public MvpDelegate getMvpDelegate() {
        if (mMvpDelegate == null) mMvpDelegate = new MvpDelegate<>(this);
        return mMvpDelegate;
    }
}
