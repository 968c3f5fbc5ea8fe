/*
 * Page that shows one transit line's messages: the header shows the queried product, and the list
 * starts with an adapter over the "LineInfo" message container and no product. The loader sends a
 * LINE_DETAILS request, parses the reply and, on the main thread, swaps in an adapter holding the
 * returned product. LoadingStateUpdater runs before and after the request to swap the list with
 * the loading view.
 */
package app.ui.screens;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.screen.config.message.MessageMappingLoader;
import app.binding.PageFragment;
import app.config.ConfigException;
import app.config.MainScreenHost;
import app.data.MessageContainer;
import app.hci.request.AppSupport;
import app.hci.request.HciTransport;
import app.http.HttpRequest;
import app.journey.HciLineProduct;
import app.request2.PlainRequestBuilder;
import app.route.convert.PlainHelper;
import app.util2.AppUtils;
import app.wrap.LineProductHolder;
import app.connection.details.ViewListAdapter;
import app.trip.details.TripDetailsDialogListener;

import de.talnolor.android.R;
import de.talnolor.hci.model.HCIRequest;
import de.talnolor.hci.model.HCIServiceMethod;
import de.talnolor.hci.model.HCIServiceRequest_LineDetails;
import de.talnolor.location.info.LineStatusLineView;
import de.talnolor.tracking.Webbug;
import de.talnolor.ui.view.CustomListView;
import de.talnolor.ui.view.EmptyAdapterView;

public class LineInfoScreen extends PageFragment {
	
	/**
	 * Supplies lineId and pid for the request; at least one of them must be non-empty or the
	 * loader throws.
	 */
	public LineProductHolder product;
	/**
	 * Initial adapter built without a product; the loader sets a new adapter on the list instead
	 * of filling this one.
	 */
	public ViewListAdapter<MessageContainer> adapter;
	public CustomListView listView;
	public EmptyAdapterView loadingView; //a view showing a progressbar

	public LineInfoScreen(MainScreenHost host, PageFragment parentScreen, LineProductHolder product) {
		super(host);
		setTitle3(getContext().getString(R.string.haf_lineinfo_title_prefix));
		this.product = product;
		this.adapter = new ViewListAdapter<>(getContext(), MessageMappingLoader.getInstance(getContext()).getContainer("LineInfo"), null);
		setMenuPending();
		setBackActionToChild(parentScreen);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		ViewGroup layout = (ViewGroup)inflater.inflate(R.layout.haf_screen_line_info, container, false);
		
		//set the header with the queried line
		LineStatusLineView lineHead = layout.findViewById(R.id.line_status_head);
		if(lineHead != null) {
			lineHead.setProduct(product); //show the product
			lineHead.setNextIconVisibility(View.GONE);
		}
		
		listView = layout.findViewById(R.id.line_status_message_list);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new TripDetailsDialogListener(getContext()));
		
		loadingView = layout.findViewById(R.id.line_status_loading_view);
		
		// trigger asynchronous loading of more information 
		new Thread(new LineInfoLoader()).start();

		return layout;
	}	
	
	@Override
	public void markResumed()
	{
		super.markResumed();
		// Called after super.markResumed, so each resume reports the screen name "lineinfo".
		Webbug.trackScreen(getActivity(),
				"lineinfo");
	}

	/**
	 * Runs on its own thread started by onCreateView, and each view change it makes is posted back
	 * through AppUtils.runOnMainThread. A new thread starts every time the view is created.
	 */
	public class LineInfoLoader implements Runnable {
		/**
		 * Conduct TALNOLOR request.
		 */
		@Override
		public void run() {
			Context ctx = getContext();
			Resources res = ctx.getResources();
			PlainRequestBuilder builder = new PlainRequestBuilder(AppUtils.getHciVersion(), res.getString(R.string.haf_config_language_key3), AppSupport.createAuthConfig(), AppSupport.createConfigOptions(), AppSupport.createClientInfo(ctx));

			PlainHelper h = builder.helper;

			String lineId = product.lineId;
			String pid = product.pid;
			// Proceeds if lineId or pid has text; for example an empty lineId with pid "P1" still
			// sends a request, while both empty throws on the loader thread.
			if (!(TextUtils.isEmpty(lineId) && TextUtils.isEmpty(pid))) {
				HCIServiceRequest_LineDetails details = new HCIServiceRequest_LineDetails();
				details.setReslvHimMsgs(true);
				details.setPid(pid);
				details.setLineId(lineId);
				HCIRequest request = builder.createServiceRequest(details, HCIServiceMethod.LINE_DETAILS);
				
				// Without a helper the loader returns before any loading state is shown, leaving
				// the initial list in place.
				if (h == null)
					return;

				AppUtils.runOnMainThread(new LoadingStateUpdater(LineInfoScreen.this, true));
				try {
					HciTransport trans = new HciTransport(getContext());

					// parse and display result 
					HciLineProduct lineProduct = h.parseLineDetails(trans.send(new HttpRequest(getContext()), request, null));
					// A failed parse or a reply without a product keeps the initial adapter.
					if (lineProduct != null && lineProduct.getProduct()!=null) {
						// The click listener is set again along with the new adapter, on the main thread that owns the list.
						AppUtils.runOnMainThread(() -> {
							listView.setAdapter(new ViewListAdapter<>(getContext(), MessageMappingLoader.getInstance(getContext()).containers.get("LineInfo"), lineProduct.getProduct()));
							listView.setOnItemClickListener(new TripDetailsDialogListener(getContext()));
						});
					}
				} catch (ConfigException e) {
					// Request failed - do nothing. The screen should still display the static information.
				} 
				// Reached after success or a ConfigException, so the list reappears and the
				// progress view hides in both cases.
				AppUtils.runOnMainThread(new LoadingStateUpdater(LineInfoScreen.this, false));
			} else {
				throw new IllegalArgumentException();
			}
		}
	}
}
