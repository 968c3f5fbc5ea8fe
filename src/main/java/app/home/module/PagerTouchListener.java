/*
 * Touch listener that lets a home-module pager keep horizontal swipes. Once a move is more
 * horizontal than vertical, it stops the pager's parent from intercepting touches and disables
 * every SwipeRefreshLayout ancestor; on up or cancel it restores both. It always returns false, so
 * the pager still receives every event.
 */
package app.home.module;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.talnolor.home.view.HomeModulePagerView;

/**
	 * Interception of touch events within pager view to allow horizontal scrolling within pager
	 */
	public class PagerTouchListener implements View.OnTouchListener {
		
		public final HomeModulePagerView pager;
		
		public int initX = 0;
		public int initY = 0;
		/**
		 * Set by the first horizontal move and held until up or cancel, so a gesture that later
		 * turns vertical stays with the pager.
		 */
		public boolean pagerLock = false; 
		
		public PagerTouchListener(HomeModulePagerView pager) {
			this.pager = pager;
		}
		
		@Override
		public boolean onTouch(View view, MotionEvent event) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// Raw screen coordinates keep the measured distance independent of any scrolling
				// of the touched view.
				initX = (int) event.getRawX();
				initY = (int) event.getRawY();
				break;

			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_UP:
				pager.pager.getParent().requestDisallowInterceptTouchEvent(false);
				pagerLock = false;

				// pull to refresh container
				ViewParent parent = pager.pager.getParent();
				// The loop walks the entire ancestor chain, so every enclosing SwipeRefreshLayout
				// is re-enabled, not just the nearest.
				while (parent != null) {
					if (parent instanceof SwipeRefreshLayout) {
						((SwipeRefreshLayout) parent).setEnabled(true);
					}

					parent = parent.getParent();
				}
				break;

			case MotionEvent.ACTION_MOVE:
				// Example: a down at (100, 100) and a move to (130, 110) give moveX 30 and moveY
				// 10, so the pager locks.
				int moveX = Math.abs((int) event.getRawX() - initX);
				int moveY = Math.abs((int) event.getRawY() - initY);

				// start swiping if horizontal move and not locked yet
				if (!pagerLock && moveX > moveY) {
					pagerLock = true;
					pager.pager.getParent().requestDisallowInterceptTouchEvent(true);
				}

				// disable pull to refresh
				ViewParent willDisablePull = pagerLock ? pager.pager.getParent() : null;
				// While locked, this runs on every move event and again disables each
				// SwipeRefreshLayout ancestor.
				while (willDisablePull != null) {
					if (willDisablePull instanceof SwipeRefreshLayout) {
						((SwipeRefreshLayout) willDisablePull).setEnabled(false);
					}

					willDisablePull = willDisablePull.getParent();
				}

				break;
			}

			return false;
		}
	}
