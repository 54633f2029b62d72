/*
 * Forwards each click to a shared Listener with the source id fixed at construction, so one
 * listener can handle clicks from many views and tell which one fired.
 */
package com.obtadex.datumgroup.gis_ro_new.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    // simpleName -> OnClickListener
    // method -> onClick

        final Listener mListener;
        final int mSourceId;

        public OnClickListener(Listener listener, int sourceId) {
            mListener = listener;
            mSourceId = sourceId;
        }

        @Override
        public void onClick(android.view.View p0) {
            mListener._internalCallbackOnClick(mSourceId , p0);
        }

    public interface Listener {
        void _internalCallbackOnClick(int sourceId , android.view.View view);
    }

}
