/*
 * Subclasses supply the four section counts, createView and the four onBind methods; the public
 * bind methods only pass holder and position on to them. Every notify method goes through one
 * shared observable and reaches only the observers registered before it is called; the first,
 * second and third resets arrive at observers as top, middle and bottom resets.
 */
package co.tallato.widgets.stackview;

import android.view.ViewGroup;

/**
 * The adapter side of StackViewLayout: it creates and binds the views of the four sections, tells
 * the registered layouts when a section's data changes, and receives the layout's selections.
 */
public abstract class ObservableBaseStackAdapter<VH extends ViewHolder>
    implements StackViewLayout.StackSelectionObserver {

  /**
   * Each adapter owns its own observable, so every layout registered on this adapter hears each
   * notification.
   */
  private final StackViewLayout.AdapterDataObservable observable =
      new StackViewLayout.AdapterDataObservable();

  public void registerObserver(StackViewLayout.AdapterDataObserver observer) {
    observable.registerObserver(observer);
  }

  /**
   * Returns the adapter itself, since it implements StackSelectionObserver, so the layout's
   * selections land on the subclass.
   */
  public StackViewLayout.StackSelectionObserver getSelectionObserver() {
    return this;
  }

  /**
   * Sum of the four sections, e.g. counts of 2, 3, 0 and 1 give 6; an empty section adds nothing.
   */
  public int getCount() {
    return getFirstSectionCount() + getSecondSectionCount() + getThirdSectionCount()
        + getFourthSectionCount();
  }

  public abstract int getFirstSectionCount();

  public abstract int getSecondSectionCount();

  public abstract int getThirdSectionCount();

  public abstract int getFourthSectionCount();

  public abstract VH createView(int sectionType, ViewGroup parent);

  public void bindFirstSectionView(VH holder, int position) {
    onBindFirstSectionViewHolder(holder, position);
  }

  public void bindSecondSectionView(VH holder, int position) {
    onBindSecondSectionViewHolder(holder, position);
  }

  public void bindThirdSection(VH holder, int position) {
    onBindThirdSectionViewHolder(holder, position);
  }

  public void bindFourthSection(VH holder, int position) {
    onBindFourthSectionViewHolder(holder, position);
  }

  public abstract void onBindFirstSectionViewHolder(VH holder, int position);

  protected abstract void onBindSecondSectionViewHolder(VH holder, int position);

  protected abstract void onBindThirdSectionViewHolder(VH holder, int position);

  protected abstract void onBindFourthSectionViewHolder(VH holder, int position);

  public void notifyDataSetChanged() {
    observable.notifyChanged();
  }

  public void notifyFirstListReset() {
    observable.notifyTopListReset();
  }

  public void notifySecondListReset() {
    observable.notifyMiddleListReset();
  }

  public void notifyThirdListReset() {
    observable.notifyBottomListReset();
  }

  public void notifyFourthListReset() {
    observable.notifyFourthListReset();
  }
}
