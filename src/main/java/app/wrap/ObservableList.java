package app.wrap;

import app.data.Holder;
import app.data.Indexed;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of values, each with where it holds.
 */
public class ObservableList<T> implements Indexed<T> {

    public final List<Holder<T>> items = new ArrayList<>();

    public ObservableList() {
    }

    /**
     * Holds the given values, each of them everywhere, or the given holders as they are.
     */
    @SuppressWarnings("unchecked")
    public ObservableList(List<?> values) {
        for (Object value : values) {
            if (value instanceof Holder) {
                items.add((Holder<T>) value);
            } else {
                add((T) value);
            }
        }
    }

    public void add(Holder<T> item) {
        items.add(item);
    }

    /**
     * Adds a value that holds everywhere.
     */
    public void add(T value) {
        items.add(new LabeledRange<>(value, null));
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    @Override
    public Holder<T> get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
