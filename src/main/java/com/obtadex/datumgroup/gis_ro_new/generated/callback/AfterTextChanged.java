/*
 * Turns a text-change callback into a call on a shared Listener. It passes the Editable and the
 * fixed source id from construction, so one listener can tell which view's text changed.
 */
package com.obtadex.datumgroup.gis_ro_new.generated.callback;

public final class AfterTextChanged implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged {
    // method -> afterTextChanged

        final Listener mListener;
        final int mSourceId;

        public AfterTextChanged(Listener listener, int sourceId) {
            mListener = listener;
            mSourceId = sourceId;
        }

        @Override
        public void afterTextChanged(android.text.Editable p0) {
            mListener._internalCallbackAfterTextChanged(mSourceId , p0);
        }

    public interface Listener {
        void _internalCallbackAfterTextChanged(int sourceId , android.text.Editable editable);
    }

}
