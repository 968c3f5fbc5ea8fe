/*
 * Random access by index to value holders, with their count.
 */
package app.data;

public interface Indexed<T> {
    public Holder<T> get(int index);
    public int size();
}
