/*
 * Supplies the concrete binding for fragment_upass, with no variables and no observed fields. It
 * resolves the three views, passes them to the parent, tags the root and schedules one bind pass.
 * That pass only clears the dirty flag.
 */
package co.tallato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.tallato.data.R;
import co.tallato.widgets.LinearDividerRecyclerView;
import co.tallato.widgets.emptystateview.EmptyStateLayout;

public class FragmentUpassBindingImpl extends FragmentUpassBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Keys are view ids and values are slots in the three-slot bindings array. Slot 0 is not
    // listed here and holds the emptyStateLayout view, as the cast below shows. Both ids come from
    // co.tallato.data.R or the other imported R class.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.recyclerView, 1);
    sViewsWithIds.put(org.sdmts.pronto.R.id.horizontalProgressBar, 2);
  }

  public FragmentUpassBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private FragmentUpassBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (EmptyStateLayout) bindings[0]
      , (ProgressBar) bindings[2]
      , (LinearDividerRecyclerView) bindings[1]
      );
    // Clears this view's tag before setRootTag stores the binding on the root.
    this.emptyStateLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag used. It marks a full rebind, which requestRebind then schedules.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing is bound, so a pass only resets the flags. hasPendingBindings then returns false
      // until the next invalidateAll.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
