/*
 * Declares setup for a navigation drawer: an implementer receives a NavigationView, its host
 * activity and a ConfHelper through setters, and has onDestroy for teardown.
 */
package co.tallato.base;

import androidx.appcompat.app.AppCompatActivity;

import co.tallato.helpers.ConfHelper;

import com.google.android.material.navigation.NavigationView;

public interface NavigationDrawer {

    public void initNavigationView(NavigationView navigationView);

    public void setAppCompatActivity(AppCompatActivity appCompatActivity);

    public void setConfHelper(ConfHelper confHelper);

    public void onDestroy();
}
