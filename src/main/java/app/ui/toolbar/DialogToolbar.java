/*
 * Builds a toolbar with back navigation, a title and extra child views, for use on a page or as a
 * dialog's custom title. title and extraViews are read only when buildToolbar runs, so they must
 * be set before it. showToolbarDialog wires the back button to dismiss the dialog it creates.
 */
package app.ui.toolbar;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import app.binding.PageFragment;

import de.talnolor.android.R;

import java.util.ArrayList;
import java.util.List;

public class DialogToolbar {
    public View.OnClickListener navigationListener;
    public LayoutInflater inflater;
    public List<View> extraViews = new ArrayList<>();
    public PageFragment page;
    public CharSequence title;

    public Toolbar toolbar;

    /**
     * A back click calls the page's handleBack.
     */
    public DialogToolbar(Context ctx, PageFragment page) {
        this.page = page;
        initialize(ctx, new ToolbarBackListener(page));
    }

    /**
     * The page field stays null with this constructor.
     */
    public DialogToolbar(Context ctx, View.OnClickListener backListener) {
        initialize(ctx, backListener);
    }

    public final void initialize(Context ctx, View.OnClickListener backListener) {
        inflater = LayoutInflater.from(ctx);
        navigationListener = backListener;
    }

    public ViewGroup buildToolbar() {
        // The toolbar is inflated with no parent, and each call replaces the toolbar field with a
        // new one.
        toolbar = (Toolbar) inflater.inflate(R.layout.haf_app_toolbar, null);
        toolbar.setNavigationContentDescription(R.string.haf_back);
        toolbar.setNavigationOnClickListener(navigationListener);
        toolbar.setTitle(title);

        for (View child : extraViews) {
            toolbar.addView(child);
        }

        return toolbar;
    }

    public static AlertDialog showToolbarDialog(AlertDialog.Builder builder, String title) {
        DismissListener listener = new DismissListener();
        DialogToolbar tb = new DialogToolbar(builder.getContext(), listener);
        tb.title = title;
        // The dialog does not exist yet when the toolbar is built, so the listener gets it right
        // after create; this happens before the dialog is returned, so it is in place before the
        // caller can show it.
        builder.setCustomTitle(tb.buildToolbar());

        AlertDialog dialog = builder.create();
        listener.dialog = dialog;
        return dialog;
    }

    public static class ToolbarBackListener implements View.OnClickListener {
        public PageFragment callback;

        public ToolbarBackListener(PageFragment callback) {
            this.callback = callback;
        }

        @Override
        public void onClick(View v) {
            callback.handleBack();
        }
    }

    public static class DismissListener implements View.OnClickListener {
        public DialogInterface dialog;

        @Override
        public void onClick(View v) {
            dialog.dismiss();
        }
    }
}
