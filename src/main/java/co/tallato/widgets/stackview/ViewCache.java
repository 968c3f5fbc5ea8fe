/*
 * Keeps up to 50 views in a last-in, first-out pool for reuse. putInCache clears a view's click
 * listener and pushes it only while the pool is under the limit; getView pops the most recent
 * view, or returns null when the pool is empty.
 */
package co.tallato.widgets.stackview;

import android.view.View;

import java.util.LinkedList;

import timber.log.Timber;

@Deprecated
public class ViewCache {

    private final int maxCacheSize;
    final LinkedList<View> cache;

    private ViewCache(){
        cache=new LinkedList<>();
        maxCacheSize=50;
    }

    public static ViewCache newInstance(){
        return new ViewCache();
    }

    public void putInCache(final View view){
        if(cache.size()<maxCacheSize && view!=null) {
      view.setOnClickListener(null);
      cache.push(view);
    }
    }

    public View getView(){
        return cache.isEmpty()?null:cache.pop();
    }

    public void dropCache() {
        for (View view : cache) {}
        cache.clear();
        Timber.d("Cache dropped");
    }


  public boolean hasViews() {
    return !cache.isEmpty();
  }
}
