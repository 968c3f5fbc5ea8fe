/*
 * Abstract base for views that draw a connection's products. setConnection stores the connection
 * and its index, then calls the subclass's reload before invalidate, so reload sees the new fields
 * and the redraw uses what reload rebuilt.
 */
package de.talnolor.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import app.data.Connection;

/**
 * Base class for views that displays the means of transport of a connection
 */
public abstract class ProductsView extends View {
    public Connection connection;
    /**
     * -1 until setConnection is called.
     */
    public int connectionIndex;

    public ProductsView(Context context) {
        this(context, null);
    }

    public ProductsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProductsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        connection = null;
        connectionIndex = -1;
    }

    public abstract int getProductRowHeight();

    public abstract void reload();

    public void setConnection(Connection connection, int connectionIndex, int requestType) {
        this.connection = connection;
        this.connectionIndex = connectionIndex;
        reload();
        invalidate();
    }

    /**
     * Does nothing by default; subclasses may override it.
     */
    public void setProgress(int state, int maxValue) {
    }

}
