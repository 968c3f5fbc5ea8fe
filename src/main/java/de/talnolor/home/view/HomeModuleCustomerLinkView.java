/*
 * Home module with a link box. A click on the box records the press through trackPressed and then
 * calls validateView with this view.
 */
package de.talnolor.home.view;

import android.content.Context;
import android.view.View;

import de.talnolor.android.R;

public class HomeModuleCustomerLinkView extends HomeModuleView {

    public HomeModuleCustomerLinkView(Context context) {
        super(context);

        initView();
    }

    public final void initView() {
        inflateLayout(R.layout.haf_view_home_module_customerlink);

        // If the layout has no box view, no click listener is set.
        View boxView = rootView.findViewById(R.id.home_module_customerlink_view);
        if (boxView != null) {
            boxView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    trackPressed();
                    validateView(HomeModuleCustomerLinkView.this);
                }
            });

        }
    }

    public static void validateView(HomeModuleCustomerLinkView view) {
    }
}
