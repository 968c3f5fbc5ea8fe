/*
 * Shows the tutorial as full-screen slides in a ViewPager with a circle page indicator and an
 * optional close button. The inner adapter builds parallel lists of headings, descriptions and
 * image resources from resource arrays, in reverse order for right-to-left layouts. In that case
 * the dialog opens on the last pager index, where the first slide sits. Tapping a slide moves one
 * step in reading direction. Each pager update reports the visible page to Webbug at most once per
 * page change. The close button logs an event and dismisses.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.config.AppConfig;
import app.util2.AppUtils;

import de.talnolor.android.R;
import de.talnolor.tracking.Webbug;
import de.talnolor.ui.view.CirclePageIndicator;

import java.util.LinkedList;
import java.util.List;

/**
 * A dialog displaying the tutorial slides.
 */
public class TutorialDialog extends Dialog {

	public ViewPager pager;
	public boolean rightToLeft;

	public TutorialDialog(Context context) {
		super(context, android.R.style.Theme_Light_NoTitleBar);
		setContentView(R.layout.haf_dialog_tutorial);
		rightToLeft = AppUtils.isRtl(getContext());

		/* setup tutorial pager */
		pager = (ViewPager) findViewById(R.id.pager_tutorial);
		// The adapter constructor reads rightToLeft, so it must be set before this line; otherwise
		// slides would never be reversed.
		TutorialPagerAdapter pagerAdapter = new TutorialPagerAdapter(context);
		pager.setAdapter(pagerAdapter);

		int pagerIndex;
		if (rightToLeft) {
			String[] headings = context.getResources().getStringArray(R.array.haf_tutorial_head);
			// In right-to-left mode the slides are stored reversed, so with 4 headings the first
			// slide is at index 3.
			pagerIndex = headings.length - 1;
		} else {
			pagerIndex = 0;
		}
		pager.setCurrentItem(pagerIndex);

		/* page indicator */
		CirclePageIndicator mIndicator = (CirclePageIndicator) findViewById(R.id.page_indicator_tutorial);
		mIndicator.setViewPager(pager);

		/* content description */
		pager.setContentDescription(context.getString(R.string.haf_nav_title_tutorial));

		/* setup listeners */
		TextView tutorialCloseButton = (TextView) findViewById(R.id.text_tutorial_close);
		// The layout may lack a close button; then the dialog can only be closed by other means,
		// such as going back.
		if (tutorialCloseButton != null) {
			tutorialCloseButton.setText(getContext().getString(R.string.haf_tutorial_close));
			tutorialCloseButton.setOnClickListener(new CloseClickListener());
		}
	}

	/**
	 * Click listener for the close button of the tutorial.
	 */
	public class CloseClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			Webbug.trackEvent("tutorial-closed");
			dismiss();
		}

	}

	/**
	 * Adapter for a view pager of tutorial items.
	 */
	public class TutorialPagerAdapter extends PagerAdapter implements View.OnClickListener {

		public Context context;
		public List<Integer> imageIds;
		public List<String> headings;
		public List<String> descriptions;
		public int pageCount;
		/**
		 * Starts at -1 so that page 0 differs from it and is reported on the first update.
		 */
		public int lastTrackedPage = -1;

		public TutorialPagerAdapter(Context context) {
			this.context = context;

			imageIds = new LinkedList<>();
			headings = new LinkedList<>();
			descriptions = new LinkedList<>();

			String[] headings = context.getResources().getStringArray(
					AppUtils.isInitialized ? R.array.haf_tutorial_head_tablet : R.array.haf_tutorial_head);
			String[] descriptions = context.getResources().getStringArray(
					AppUtils.isInitialized ? R.array.haf_tutorial_desc_tablet : R.array.haf_tutorial_desc);

			int arrElements = headings.length;
			for (int i = 0; i < headings.length; i++) {
				pageCount++;
				// With 3 headings in right-to-left mode, i = 0 takes headings[2] and i = 2 takes
				// headings[0].
				this.headings.add(rightToLeft ? headings[arrElements - 1 - i] : headings[i]);
				// An empty description is added when the array has none at that index, so
				// descriptions stay aligned with headings.
				int descIndex = rightToLeft ? arrElements - 1 - i : i;
				if (descriptions.length > descIndex) {
					this.descriptions.add(descriptions[descIndex]);
				} else {
					this.descriptions.add("");
				}

				int imageResource = rightToLeft ?
						getImageResource(arrElements - 1 - i) :
						getImageResource(i);
				imageIds.add(imageResource);
			}
		}

		/**
		 * Reads the image id at index i from the tablet or phone image array and falls back to the
		 * default image when that index has no resource. The TypedArray is obtained again on each
		 * call and recycled before returning.
		 */
		public int getImageResource(int i) {
			int arrayRes = AppUtils.isInitialized ? R.array.haf_tutorial_images_tablet : R.array.haf_tutorial_images;

			//get the resource id from the TypedArray
			TypedArray ta = context.getResources().obtainTypedArray(arrayRes);
			int imageResource = ta.getResourceId(i, R.drawable.haf_tutorial_default_image);
			ta.recycle();
			return imageResource;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public void finishUpdate(ViewGroup container) {
			super.finishUpdate(container);

			// finishUpdate runs after every pager update pass, so the comparison with
			// lastTrackedPage keeps the same page from being reported repeatedly. Without an owner
			// activity nothing is reported and lastTrackedPage stays unchanged, so the page is
			// reported later once an activity is set.
			int currentVisibleTutorialPageIndex = pager.getCurrentItem();
			Activity ownerActivity = getOwnerActivity();
			if (ownerActivity != null) {
				// only track once
				if (currentVisibleTutorialPageIndex != lastTrackedPage) {
					lastTrackedPage = currentVisibleTutorialPageIndex;

					// Pager index 0 is reported as "tutorial-page-1" and as page=1.
					int currentVisibleTutorialPage = currentVisibleTutorialPageIndex + 1; // 1-based

					// tutorial-page-1, ...
					Webbug.trackScreen(
							ownerActivity,
							"tutorial-page-" + currentVisibleTutorialPage
					);

					// tutorial?page=1
					Webbug.trackScreen(
							ownerActivity,
							"tutorial",
							new Webbug.KeyValue(
									"page",
									String.valueOf(currentVisibleTutorialPage)
							)
					);
				}
			}

		}

		@Override
		public int getCount() {
			return pageCount;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			//inflate and initialize layout
			View view;

			// legacy or new tutorial?
			boolean isPictureOnlyTutorial = AppConfig.instance.featureFlags
					.getBoolean("TUTORIAL_PICTURE_ONLY", false);
			if (isPictureOnlyTutorial) {
				view = LayoutInflater.from(context).inflate(R.layout.haf_view_tutorial_pic_item, container, false);
			} else {
				view = LayoutInflater.from(context).inflate(R.layout.haf_view_tutorial_item, container, false);
				((TextView) view.findViewById(R.id.text_tutorial_item_head)).setText(headings.get(position));
				((TextView) view.findViewById(R.id.text_tutorial_item_desc)).setText(descriptions.get(position));
			}

			ImageView image = (ImageView) view.findViewById(R.id.image_tutorial_item);
			if (imageIds.get(position) != null) {
				image.setImageResource(imageIds.get(position));

				// include content description in tutorial image
				if (isPictureOnlyTutorial) {
					if (!headings.isEmpty() && !descriptions.isEmpty()) {
						String contentDescription = headings.get(position) + "\n" + descriptions.get(position);
						image.setContentDescription(contentDescription);
					}
				}
			}

			view.setOnClickListener(this);
			// The page view is itself the key object, which isViewFromObject compares by identity.
			container.addView(view, 0);

			return view;
		}

		@Override
		public void onClick(View v) {
			// Left-to-right goes to the next index and right-to-left to the previous one, since
			// the slides are reversed. Out-of-range targets are ignored, so tapping the final
			// slide does nothing; in right-to-left mode, position 0 gives -1 and is skipped.
			int pagerItem = pager.getCurrentItem() + (rightToLeft ? -1 : 1);
			if (pagerItem >= 0 && pagerItem < pageCount)
				pager.setCurrentItem(pagerItem, true);
		}

	}
}
