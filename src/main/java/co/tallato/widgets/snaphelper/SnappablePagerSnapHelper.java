package co.tallato.widgets.snaphelper;

import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import rx.Observable;
import rx.Subscription;
import rx.subjects.PublishSubject;

/**
 * A Pager Snap helper that allows listening for snapping using an observable.
 */
public class SnappablePagerSnapHelper extends SnapHelper {

    /**
     * Default value is 100.
     */
    private static final float MILLISECONDS_PER_INCH = 100f;
    /**
     * Allows scrolling up to N milliseconds
     */
    private static final int MAX_SCROLL_ON_FLING_DURATION = 100;

    /**
     * Receives every target position this helper decides on. Values are not de-duplicated here, so
     * snaps() subscribers see repeats and -1.
     */
    private final PublishSubject<Integer> snapsSubject;
    private final Subscription subscription;

    /**
     * Recycler view
     */
    private RecyclerView recyclerView;

    // Orientation helpers are lazily created per LayoutManager.
    private OrientationHelper verticalHelper;
    private OrientationHelper horizontalHelper;

    private int currentSnapPosition = RecyclerView.NO_POSITION;

    public SnappablePagerSnapHelper(RecyclerView recyclerView) {

        this.recyclerView = recyclerView;

        snapsSubject =
                PublishSubject.create();


        // This subscription only keeps currentSnapPosition up to date. NO_POSITION (-1) is
        // dropped, and so are repeats of the previous value.
        this.subscription =
                snapsSubject
                        .filter(integer -> !integer.equals(RecyclerView.NO_POSITION))
                        .distinctUntilChanged()
                        .doOnNext(integer -> currentSnapPosition = integer).subscribe();

        // The fields above must be assigned first, because the overridden attach reads them. Super
        // throws IllegalStateException if the view already has another OnFlingListener.
        this.attachToRecyclerView(recyclerView);
    }


    @Override
    public void attachToRecyclerView(@Nullable RecyclerView recyclerView)
            throws IllegalStateException {
        super.attachToRecyclerView(recyclerView);

        // Detaching makes snapTo a no-op and stops position tracking for good. The subscription is
        // final and is never recreated, so attaching again does not resume it.
        if(recyclerView == null) {

            this.recyclerView = null;

            subscription.unsubscribe();
        } else {

            this.recyclerView = recyclerView;
        }
    }

    /**
     * Distance between the target view's center and the container's center on each axis.
     */
    @Override
    public int[] calculateDistanceToFinalSnap(
            @NonNull RecyclerView.LayoutManager layoutManager,
            @NonNull View targetView) {
        // Index 0 holds x and index 1 holds y. An axis the layout manager cannot scroll gets 0.
        int[] out = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            out[0] = distanceToCenter(layoutManager, targetView, getHorizontalHelper(layoutManager));
        } else {
            out[0] = 0;
        }

        if (layoutManager.canScrollVertically()) {
            out[1] = distanceToCenter(layoutManager, targetView, getVerticalHelper(layoutManager));
        } else {
            out[1] = 0;
        }

        return out;
    }

    @Nullable
    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        View snapView = null;
        // The vertical axis wins when both axes scroll.
        if (layoutManager.canScrollVertically()) {
            snapView = findCenterView(layoutManager, getVerticalHelper(layoutManager));
        } else if (layoutManager.canScrollHorizontally()) {
            snapView = findCenterView(layoutManager, getHorizontalHelper(layoutManager));
        }
        return snapView;
    }

    /**
     * Takes the view closest to the start and moves one page in the fling direction.
     */
    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        int itemCount = layoutManager.getItemCount();
        if (itemCount == 0) {
            return RecyclerView.NO_POSITION;
        }

        // Uses the view with the smallest start, which may be partly off screen, not the centered
        // one.
        View currentView = null;
        if (layoutManager.canScrollVertically()) {
            currentView = findStartView(layoutManager, getVerticalHelper(layoutManager));
        } else if (layoutManager.canScrollHorizontally()) {
            currentView = findStartView(layoutManager, getHorizontalHelper(layoutManager));
        }

        if (currentView == null) {
            return RecyclerView.NO_POSITION;
        }

        int currentPosition =
                layoutManager.getPosition(currentView);
        if (currentPosition == RecyclerView.NO_POSITION) {
            return RecyclerView.NO_POSITION;
        }


        // deduce the next scroll target by fling direction
        boolean forwardDirection;
        // Unlike findSnapView, the horizontal velocity is checked first here.
        if (layoutManager.canScrollHorizontally()) {
            forwardDirection = velocityX > 0;
        } else {
            forwardDirection = velocityY > 0;
        }

        // handle reverse layout
        boolean reverseLayout = false;
        // The layout is treated as reversed when the vector toward the last item points negative.
        // If the layout manager gives no vector, the order is assumed normal.
        PointF vectorForEnd =
                layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider ?
                        ((RecyclerView.SmoothScroller.ScrollVectorProvider) layoutManager)
                                .computeScrollVectorForPosition(itemCount - 1) : null;

        if (vectorForEnd != null && (vectorForEnd.x < 0 || vectorForEnd.y < 0)) {
            reverseLayout = true;
        }

        if (reverseLayout) {
            if (forwardDirection) {
                currentPosition--;
            }
        } else {
            if (forwardDirection && currentPosition < itemCount - 1) {
                currentPosition++;
            }
        }

        // Emitted before any scrolling happens, so subscribers learn the target as the fling
        // starts.
        snapsSubject.onNext(currentPosition);

        return currentPosition;
    }

    @Override
    protected LinearSmoothScroller createSnapScroller(RecyclerView.LayoutManager layoutManager) {
        return createSnapScroller(layoutManager, null);
    }

    private LinearSmoothScroller createSnapScroller(
            RecyclerView.LayoutManager layoutManager,
            final Runnable snapFailedRunnable) {
        // Callers receive null when the layout manager cannot supply scroll vectors.
        if (!(layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider)) {
            return null;
        }
        return new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected void onTargetFound(View targetView, RecyclerView.State state, Action action) {
                int[] snapDistances = calculateDistanceToFinalSnap(recyclerView.getLayoutManager(), targetView);
                final int dx = snapDistances[0];
                final int dy = snapDistances[1];
                final int time = calculateTimeForDeceleration(Math.max(Math.abs(dx), Math.abs(dy)));
                // A zero time means the target is already centered. No scroll is started, and the
                // failure runnable lets snapTo finish instead.
                if (time > 0) {
                    action.update(dx, dy, time, mDecelerateInterpolator);
                } else {
                    execute(snapFailedRunnable);
                }
            }

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Milliseconds per pixel. Example: at 480 dpi this is 100/480 ≈ 0.21 ms, so 1000
                // px takes about 208 ms before the cap below.
                return MILLISECONDS_PER_INCH / displayMetrics.densityDpi ;
            }

            @Override
            protected int calculateTimeForScrolling(int dx) {
                // Cap the scroll duration.
                return Math.min(MAX_SCROLL_ON_FLING_DURATION, super.calculateTimeForScrolling(dx));
            }
        };
    }

    /**
     * A negative result means the child sits before the center. Example: start 0 and size 300 give
     * a child center of 150. Padding 20 and space 1000 give a container center of 520, so the
     * result is -370.
     */
    private int distanceToCenter(@NonNull RecyclerView.LayoutManager layoutManager,
                                 @NonNull View targetView, OrientationHelper helper) {
        final int childCenter = helper.getDecoratedStart(targetView)
                + (helper.getDecoratedMeasurement(targetView) / 2);
        final int containerCenter;
        if (layoutManager.getClipToPadding()) {
            containerCenter = helper.getStartAfterPadding() + helper.getTotalSpace() / 2;
        } else {
            // Without clip-to-padding, the center uses the full extent and ignores padding.
            containerCenter = helper.getEnd() / 2;
        }
        return childCenter - containerCenter;
    }



    private View findCenterView(RecyclerView.LayoutManager layoutManager,
                                OrientationHelper helper) {
        int childCount = layoutManager.getChildCount();
        if (childCount == 0) {
            return null;
        }

        View closestChild = null;
        final int center;
        if (layoutManager.getClipToPadding()) {
            center = helper.getStartAfterPadding() + helper.getTotalSpace() / 2;
        } else {
            center = helper.getEnd() / 2;
        }
        int absClosest = Integer.MAX_VALUE;

        for (int i = 0; i < childCount; i++) {
            final View child = layoutManager.getChildAt(i);
            int childCenter = helper.getDecoratedStart(child)
                    + (helper.getDecoratedMeasurement(child) / 2);
            int absDistance = Math.abs(childCenter - center);

            // The strict comparison means the first child in layout order wins a tie.
            if (absDistance < absClosest) {
                absClosest = absDistance;
                closestChild = child;
            }
        }
        return closestChild;
    }

    private View findStartView(RecyclerView.LayoutManager layoutManager,
                               OrientationHelper helper) {
        int childCount = layoutManager.getChildCount();
        if (childCount == 0) {
            return null;
        }

        View closestChild = null;
        int startest = Integer.MAX_VALUE;

        for (int i = 0; i < childCount; i++) {
            final View child = layoutManager.getChildAt(i);
            int childStart = helper.getDecoratedStart(child);

            if (childStart < startest) {
                startest = childStart;
                closestChild = child;
            }
        }
        return closestChild;
    }

    private int getSnappedPosition() {
        RecyclerView.LayoutManager layoutManager = this.recyclerView.getLayoutManager();
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return RecyclerView.NO_POSITION;
        }

        LinearLayoutManager linearLayoutManager =
                (LinearLayoutManager) layoutManager;

        return linearLayoutManager.findFirstCompletelyVisibleItemPosition();
    }

    private OrientationHelper getVerticalHelper(RecyclerView.LayoutManager layoutManager) {
        // The helper is bound to one layout manager, so it is rebuilt when the instance changes.
        if (verticalHelper == null || verticalHelper.layoutManager != layoutManager) {
            verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
        }
        return verticalHelper;
    }

    private OrientationHelper getHorizontalHelper(RecyclerView.LayoutManager layoutManager) {
        if (horizontalHelper == null || horizontalHelper.layoutManager != layoutManager) {
            horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        return horizontalHelper;
    }

    /////////////////////////////////////////////
    /////////////////////////////////////////////
    //////////////Public interface///////////////
    /////////////////////////////////////////////
    /////////////////////////////////////////////

    /**
     * Client calls to snap to the requested page.
     * The target position is emitted to {@link #snaps()} and the completion runnable is run
     * once scrolling has stopped, or right away when no scrolling is needed.
     * @param targetPosition the target page position
     * @param snappingCompletedRunnable run when snapping is done, may be null
     */
    public void snapTo(int targetPosition, Runnable snappingCompletedRunnable) {

        // After detach this returns without running the completion runnable.
        if (recyclerView == null) {
            return;
        }

        // We need a special treat in this particular case because the usual approach to check
        // the completion of the scrolling request is by listening to the stop of the scrolling,
        // but with a single item we don't scroll at all, the view is considered as not moving
        // and we never receive the "end" notification, so a completion would never be called.
        // Instead we mark the end in a posted runnable.

        if(targetPosition == 0) {
            if(recyclerView.getAdapter().getItemCount() == 1) {

                // Posted rather than run inline, so completion is asynchronous here just like on
                // the scrolling paths.
                this.recyclerView.post(() -> {

                    // Since we can't scroll, we can safely snapTo
                    snapsSubject.onNext(targetPosition);

                    // At this stage we call for completion callback
                    execute(snappingCompletedRunnable);
                });

                return;
            }
        }

        final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                // If scrolling started, invoke the completion block only after finishing
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                    // The listener removes itself, so the completion runs at most once per snapTo
                    // call.
                    recyclerView.removeOnScrollListener(this);

                    snapsSubject.onNext(targetPosition);

                    // At this stage we call for completion callback
                    execute(snappingCompletedRunnable);
                }
            }
        };

        final Runnable noScrollingRunnable = () -> {

            // This runs only when onTargetFound finds no distance to scroll. Removing the listener
            // here keeps a later idle state from repeating the completion.
            this.recyclerView.removeOnScrollListener(scrollListener);

            snapsSubject.onNext(targetPosition);

            // Remove the scroll-listener in case there will be no scrolling
            // and call for completion callback
            execute(snappingCompletedRunnable);
        };


        RecyclerView.SmoothScroller smoothScroller = createSnapScroller(this.recyclerView.getLayoutManager(),
                noScrollingRunnable);
        smoothScroller.setTargetPosition(targetPosition);

        // The listener is added before the scroll starts, so the state change to idle cannot be
        // missed.
        this.recyclerView.addOnScrollListener(scrollListener);

        this.recyclerView.getLayoutManager().startSmoothScroll(smoothScroller);
    }

    public Observable<Integer> snaps() {

        // This is a PublishSubject, so subscribers see only snaps made after they subscribe.
        return snapsSubject.asObservable();
    }

    /**
     * Approximated current page position, considered as settled when the position is not -1.
     * @return the current approximated settled position.
     */
    public int getCurrentSnapPosition() {

        // Starts as NO_POSITION and changes only through values that pass the subscription's
        // filter.
        return currentSnapPosition;
    }

    private void execute(Runnable runnable) {

        if (runnable != null) {

            runnable.run();
        }
    }
}
