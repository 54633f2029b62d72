/*
 * Turns a compound button's checked-state change into a call on a shared Listener. It adds the
 * fixed source id from construction, so one listener can serve many buttons and tell them apart.
 * The button and the new state pass through unchanged.
 */
package com.obtadex.datumgroup.gis_ro_new.generated.callback;

public final class OnCheckedChangeListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    // simpleName -> OnCheckedChangeListener
    // method -> onCheckedChanged

        final Listener mListener;
        final int mSourceId;

        public OnCheckedChangeListener(Listener listener, int sourceId) {
            mListener = listener;
            mSourceId = sourceId;
        }

        @Override
        public void onCheckedChanged(android.widget.CompoundButton p0, boolean p1) {
            mListener._internalCallbackOnCheckedChanged(mSourceId , p0, p1);
        }

    public interface Listener {
        void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton compoundButton, boolean checked);
    }

}
