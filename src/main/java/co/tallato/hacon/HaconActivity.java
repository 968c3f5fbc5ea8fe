/*
 * Hosts a themed screen on top of TalnolorApp and adds an exit confirmation to the back button.
 * onCreateOptionsMenu records the first non-null action bar title into title, and onBackPressed
 * later compares the current title with it. When the drawer is closed and this activity is on top
 * of a two-activity task that still shows that first title, a dialog asks before finishing.
 * Otherwise back navigation goes ahead normally.
 */
package co.tallato.hacon;

import android.app.ActivityManager;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;

import androidx.drawerlayout.widget.DrawerLayout;

import co.tallato.R;

import com.afollestad.materialdialogs.MaterialDialog;

import de.talnolor.main.TalnolorApp;

import java.util.List;

public class HaconActivity extends TalnolorApp {

    String haconTitle;
    String title = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Theme and entry animation are set before super.onCreate so the superclass builds its
        // views with this theme.
        setTheme(R.style.HaConTheme_App);
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
        // getExtras returns null when the launching intent has no extras, so the intent must carry
        // some. A missing title key yields null.
        haconTitle = getIntent().getExtras().getString("title", null);
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onCreateOptionsMenu(android.view.Menu menu) {
        Log.i("", "");
        // The empty check means only the first non-null title is kept, and later menu rebuilds
        // never replace it.
        if (getSupportActionBar() != null && getSupportActionBar().getTitle() != null && title.equals("")) {
            title = getSupportActionBar().getTitle().toString();
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onBackPressed() {
        DrawerLayout mDrawerLayout = findViewById(R.id.drawer_layout);

        // An open start drawer takes the back press and nothing else happens.
        if (mDrawerLayout.isDrawerOpen(Gravity.START)) {
            mDrawerLayout.closeDrawer(Gravity.START);
        } else{
            // Only the first entry, the task currently in front, is read below.
            List<ActivityManager.RunningTaskInfo> taskList = ((ActivityManager) getSystemService(ACTIVITY_SERVICE)).getRunningTasks(10);

            // The checks below apply only when this activity is on top of a task holding exactly two
            // activities. In every other case the default back handling runs.
            if (taskList.get(0).numActivities == 2 && taskList.get(0).topActivity.getClassName().equals(this.getClass().getName())) {

                // Equal titles mean the screen still shows the title recorded at first menu
                // creation, so going back would leave the app. The dialog finishes the activity
                // only on yes.
                if (getSupportActionBar() != null && getSupportActionBar().getTitle() != null && title != null && getSupportActionBar().getTitle().equals(title)) {
                            new MaterialDialog.Builder(this)
                                    .title(getString(R.string.popup_exiting_app) + " " + "Pronto")
                                    .content(R.string.popup_exit_app_body)
                                    .positiveText(R.string.v3_popup_yes)
                                    .positiveColor(getResources().getColor(R.color.colorDataThemeAccent))
                                    .negativeText(R.string.popup_cancel)
                                    .onPositive((dialog, which) -> finish())
                                    .onNegative((dialog, which) -> dialog.dismiss())
                                    .show();
                } else {
                    super.onBackPressed();
                    // Reverse slide, mirroring the entry animation set in onCreate.
                    overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
                }
            } else {
                super.onBackPressed();
            }
        }
    }
}
