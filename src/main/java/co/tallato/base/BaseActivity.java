package co.tallato.base;

import androidx.appcompat.app.AppCompatActivity;

import co.tallato.analytics.AnalyticsPlatformAdapter;

import javax.inject.Inject;

/**
 * Base of the app's activities: holds the analytics adapter that the graph injects
 * (BaseActivity_MembersInjector) and that the screens report to.
 */
public abstract class BaseActivity extends AppCompatActivity {

  @Inject
  public AnalyticsPlatformAdapter analyticsPlatformAdapter;
}
