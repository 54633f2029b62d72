/*
 * Calls onLoadMore when the list scrolls within threshold items of its end. It then waits until
 * the item count grows before it can fire again.
 */
package com.obtadex.datumgroup.gis_ro_new.listener;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Scroll listener that triggers method onLoadMore if the user reach end of screen.
 */
public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {
	
	private final static int threshold = 5;
	
	private int previousTotal = 0;
	private boolean loading = true;
	private boolean enabled = true;
	private LinearLayoutManager mLinearLayoutManager;
	
	protected EndlessRecyclerOnScrollListener(LinearLayoutManager linearLayoutManager) {
		this.mLinearLayoutManager = linearLayoutManager;
	}
	
	@Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
		super.onScrolled(recyclerView, dx, dy);
		if (!enabled) {
			return;
		}
		int totalItemCount = mLinearLayoutManager.getItemCount();
		int lastVisibleItem = mLinearLayoutManager.findLastVisibleItemPosition();
		
		if (loading) {
			// While loading, an item count above the last one seen means the previous page
			// arrived, and this re-arms the trigger.
			if (totalItemCount > previousTotal) {
				loading = false;
				previousTotal = totalItemCount;
			}
		}
		// Example: with 20 items and last visible position 16, 16 + 5 = 21 > 20, so it fires.
		if (!loading && (lastVisibleItem + threshold) > totalItemCount) {
			final RecyclerView.Adapter adapter = recyclerView.getAdapter();
			// A list of threshold items or fewer never loads more.
			if (adapter.getItemCount() > threshold) {
				onLoadMore();
				loading = true;
			}
		}
	}
	
	public void setEnabled(final boolean enabled) {
		this.enabled = enabled;
		// Re-enabling resets the state, so the next count increase re-arms loading.
		if (enabled) {
			loading = true;
			previousTotal = 0;
		}
	}
	
	/**
	 * Need override this method to write something to do, when user reached the end of screen.
	 */
	public abstract void onLoadMore();
}
