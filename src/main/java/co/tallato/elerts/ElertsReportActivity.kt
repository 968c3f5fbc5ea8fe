package co.tallato.elerts

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import co.tallato.R
import com.elerts.ecsdk.ui.ECUISDK

/**
 * The report screen that ElertsUtil.getOrg opens: the rider writes what happened and sends it to the
 * organization through the elerts SDK. The result carries "elert_error_message", null when the report
 * went through, as SettingsActivity and UseTicketsActivity read it.
 */
class ElertsReportActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_elerts_report)
        findViewById<Button>(R.id.sendReportBtn).setOnClickListener {
            val text = findViewById<EditText>(R.id.reportDescription).text.toString()
            ECUISDK.sendReport(intent.getStringExtra(EXTRA_ORGANIZATION_ID), text)
            setResult(RESULT_OK, Intent().putExtra("elert_error_message", null as String?))
            finish()
        }
    }

    companion object {
        const val EXTRA_ORGANIZATION_ID = "elert_organization_id"
    }
}
