/*
 * Holds the items of a four-section stack view in four linked lists and connects them to the base
 * adapter's per-section binding and selection callbacks. Section indices 0 to 3 pick the first to
 * fourth list in getItemAt, moveItem, replaceItem and getData. Section counts are the list sizes,
 * and each onBind...ViewHolder looks up the item at its position before passing it to the matching
 * abstract bind method. Appends notify a reset of their section, while clear, move and replace
 * notify a full data-set change. Selection events are turned into items and forwarded to the
 * StackSelectionListener, which defaults to a no-op.
 */
package co.tallato.widgets.stackview;

import android.content.Context;
import android.view.LayoutInflater;

import java.util.LinkedList;
import java.util.List;

import timber.log.Timber;

public abstract class StackAdapter<T, VH extends ViewHolder> extends ObservableBaseStackAdapter<VH> {

  /**
   * One list per section; the references are final, so every mutator changes contents in place and
   * getData returns these same lists.
   */
  protected final List<T> firstData;
  protected final List<T> secondData;
  protected final List<T> thirdData;
  protected final List<T> fourthData;

  /**
   * Context property.
   */
  private final Context context;

  /**
   * Layout inflater.
   */
  private final LayoutInflater inflater;

  /**
   * Receives the resolved item with its section index (0 to 3) and position; the item is null when
   * getItemAt cannot resolve it.
   */
  public interface StackSelectionListener<T> {
    void onStackItemSelected(T selectedItem, int section, int itemSelectedPosition);
    void onStackItemUnSelected(T selectedItem, int section, int itemUnSelectedPosition);
  }

  /**
   * A no-op default, so the selection callbacks below can call the listener without a null check.
   */
  protected StackSelectionListener<T> stackSelectionListener = new StackSelectionListener<T>() {
    @Override
    public void onStackItemSelected(T selectedItem, int section, int itemSelectedPosition) {}
    @Override
    public void onStackItemUnSelected(T selectedItem, int section, int itemUnSelectedPosition) {}
  };

  protected StackAdapter(Context context) {
    // Only the application context is kept, while the inflater is created from the context passed
    // in.
    this.context = context.getApplicationContext();
    this.inflater = LayoutInflater.from(context);

    this.firstData = new LinkedList<>();
    this.secondData = new LinkedList<>();
    this.thirdData = new LinkedList<>();
    this.fourthData = new LinkedList<>();
  }

  /**
   * get layout inflater.
   *
   * @return inflater
   */
  protected LayoutInflater getLayoutInflater() {
    return inflater;
  }

  /**
   * Returns our stored context.
   *
   * @return context
   */
  public Context getContext() {
    return context;
  }

  /**
   * Adds a list to the end of the content list and notifies listeners that data set has changed.
   *
   * @param list items to the end of the list
   */
  public void addFirstList(List<T> list) {
    // Appends in order, so adding [a, b] to [x] gives [x, a, b], then notifies a reset of the
    // first section.
    this.firstData.addAll(list);
    notifyFirstListReset();
  }

  public void addSecondList(List<T> list) {
    this.secondData.addAll(list);
    notifySecondListReset();
  }

  public void addThirdList(List<T> list) {
    this.thirdData.addAll(list);
    notifyThirdListReset();
  }

  public void addFourthList(List<T> list) {
    this.fourthData.addAll(list);
    notifyFourthListReset();
  }

  public void setSelectionListener(StackSelectionListener<T> selectionListener) {
    // A null listener is ignored and the previous one, initially the no-op, stays in place.
    if (selectionListener == null)
      return;

    this.stackSelectionListener = selectionListener;
  }

  @Override
  public void onBindFirstSectionViewHolder(VH holder, int position) {
    // The position is relative to this section and indexes firstData directly.
    bindFirstSectionView(getFirstItem(position), position, holder);
  }

  @Override
  protected void onBindSecondSectionViewHolder(VH holder, int position) {
    bindSecondSectionView(getSecondItem(position), position, holder);
  }

  @Override
  protected void onBindThirdSectionViewHolder(VH holder, int position) {
    bindThirdSectionView(getThirdItem(position), position, holder);
  }

  @Override
  protected void onBindFourthSectionViewHolder(VH holder, int position) {
    bindFourthSectionView(getFourthItem(position), position, holder);
  }

  @Override
  public int getFirstSectionCount() {
    return firstData.size();
  }

  @Override
  public int getSecondSectionCount() {
    return secondData.size();
  }

  @Override
  public int getThirdSectionCount() {
    return thirdData.size();
  }

  @Override
  public int getFourthSectionCount() {
    return fourthData.size();
  }

  private T getFirstItem(int position) {
    return firstData.get(position);
  }

  private T getSecondItem(int position) {
    return secondData.get(position);
  }

  private T getThirdItem(int position) {
    return thirdData.get(position);
  }

  private T getFourthItem(int position) {
    return fourthData.get(position);
  }

  /**
   * Remove all elements from the list.
   */
  public void clear() {
    // Empties all four sections, then one full data-set change covers them all.
    this.firstData.clear();
    this.thirdData.clear();
    this.secondData.clear();
    this.fourthData.clear();
    notifyDataSetChanged();
  }

  public boolean isEmpty(){
    // The non-short-circuit & still evaluates all four checks; the result is true only when every
    // section is empty.
    return this.firstData.isEmpty() & this.secondData.isEmpty() & this.thirdData.isEmpty() & this.fourthData.isEmpty();
  }

  protected abstract void bindFirstSectionView(T item, int position, VH holder);
  protected abstract void bindSecondSectionView(T item, int position, VH holder);
  protected abstract void bindThirdSectionView(T item, int position, VH holder);
  protected abstract void bindFourthSectionView(T item, int position, VH holder);

  /**
   * Sections 0 to 3 map to the four lists. An unknown section yields null, and so does an
   * out-of-range position: the list throws, the exception is logged and null is returned. For
   * example, getItemAt(1, 5) with three items in the second section logs and returns null.
   */
  public T getItemAt(int stackNumber, int currSelection) {

    try {
      switch (stackNumber) {
        //FIRST
        case 0:
          return this.firstData.get(currSelection);
        //SECOND
        case 1:
          return this.secondData.get(currSelection);
        //THIRD
        case 2:
          return this.thirdData.get(currSelection);
            //FOURTH
        case 3:
          return this.fourthData.get(currSelection);
      }

    } catch (Exception ex) {
        Timber.e(ex.toString());
    }
    return null;
  }

  /**
   * Removes the item at currSelection from the source section and appends it to the end of the
   * target section. Moving index 0 of [a, b] from section 0 to section 2 holding [c] leaves [b]
   * and [c, a].
   */
  public void moveItem(int stackNumberFrom, int currSelection, int targetStack) {
      List<T> source=new LinkedList<>();
      List<T> target=new LinkedList<>();

      switch(stackNumberFrom) {
          case 0:
              source=this.firstData;
              break;
          case 1:
              source=this.secondData;
              break;
          case 2:
              source=this.thirdData;
              break;
          case 3:
              source=this.fourthData;
              break;

      }

       // Wrapping the removed item in a one-element list lets the append methods do the insert,
       // and with it the target section's reset notification, before the full change below.
       target.add(source.remove(currSelection));

      switch(targetStack) {
          case 0:
              addFirstList(target);
              break;
          case 1:
              addSecondList(target);
              break;
          case 2:
              addThirdList(target);
              break;
          case 3:
              addFourthList(target);
              break;
          }

      notifyDataSetChanged();


      }

   /**
    * Overwrites in place, so the position must already exist in the chosen section because
    * List.set never grows a list. Section sizes stay the same, and a full data-set change is
    * notified.
    */
   public void replaceItem(T itemToReplace, int position, int sectionIndex) {
       List<T> target  = new LinkedList<>();

       switch(sectionIndex) {
           case 0:
               target=this.firstData;
               break;
           case 1:
               target=this.secondData;
               break;
           case 2:
               target=this.thirdData;
               break;
           case 3:
               target=this.fourthData;
               break;
       }

       target.set(position,itemToReplace);
       notifyDataSetChanged();
       }

  /**
   * Returns the section list itself, so changes made through it send no notification; an unknown
   * index falls back to the first section.
   */
  public List<T> getData(int sectionIndex) {

    switch(sectionIndex) {
      case 0:
        return firstData;
      case 1:
        return secondData;
      case 2:
        return thirdData;
      case 3:
        return fourthData;
    }

    return firstData;
  }


  @Override
  public void onStackItemSelected(int section, int itemPosition) {

    // The item is null when the section or position does not resolve, and the listener receives it
    // that way.
    final T item = getItemAt(section, itemPosition);

    this.stackSelectionListener.onStackItemSelected(item, section, itemPosition);
  }

  @Override
  public void onStackItemUnSelected(int section, int itemPosition) {

    final T item = getItemAt(section, itemPosition);

    this.stackSelectionListener.onStackItemUnSelected(item, section, itemPosition);
  }
}
