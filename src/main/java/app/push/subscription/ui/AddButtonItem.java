/*
 * Tree node for a footer button row whose data is the button label and whose listener is attached
 * when the row binds.
 */
package app.push.subscription.ui;

import android.view.View;

import androidx.annotation.Nullable;

import app.connection.details.TreeRecyclerAdapter;

public class AddButtonItem extends TreeRecyclerAdapter.TreeNode {

    public final View.OnClickListener clickListener;

    public AddButtonItem(int viewType, @Nullable CharSequence data, View.OnClickListener clickListener) {
        super(viewType, data);
        this.clickListener = clickListener;
    }
}
