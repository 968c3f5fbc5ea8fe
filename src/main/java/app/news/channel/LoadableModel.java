package app.news.channel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.rss.sync.FeedLoader;

/**
 * A generic model for loadable data like the channel list or channel details.
 */
public abstract class LoadableModel<T> {

  /**
   * The loader that loads the data.
   */
  public final FeedLoader<T> loader;

  /**
   * True if the data is currently being loaded.
   */
  public MutableLiveData<Boolean> loading;

  /**
   * The loaded data.
   */
  public final MutableLiveData<T> data;

  /**
   * True if nothing is being loaded and no data is available.
   */
  public LiveData<Boolean> enabled;

  /**
   * Create a model with the given access to a generic loader.
   *
   * @param loader the loader used to load the data
   */
  public LoadableModel(FeedLoader<T> loader) {
    this.loader = loader;
    this.loading = new MutableLiveData<>(false);
    this.data = new MutableLiveData<>();
    // Derived from loading only, so enabled is recomputed when loading changes, not when data
    // alone changes.
    this.enabled = Transformations.map(loading, this::computeEnabled);
  }

  public LoadableModel(FeedLoader<T> loader, T data) {
    this(loader);
    this.data.setValue(data);
  }

  private Boolean computeEnabled(Boolean it) {
    // A null loading value counts as not enabled.
    return it != null && !it && size() == 0;
  }

  public void load() {
    setLoading(true);
    // The current data, possibly null, goes to the loader; no listener is attached here.
    loader.load(data.getValue(), new ResultCallback(this, null));
  }

  public void setLoading(boolean loading) {
    // postValue allows calls from background threads; observers receive the value later on the
    // main thread.
    this.loading.postValue(loading);
  }

  /**
   * @return the number of loaded entries, or {@code 0} if nothing is loaded.
   */
  public abstract int size();

}
