/*
 * Shows one row per fare from a list fixed at construction. Each row shows the fare name, an
 * optional remaining-uses line and an optional expiration line. Rows are built with
 * NotificationSettingsGroupAdapter.ViewHolder. Each bind looks up its views on itemView and sets
 * every view's visibility explicitly, so a recycled row keeps nothing from the fare it showed
 * before. The bind ends with an accessibility call on the row layout.
 */
package co.tallato.manage

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.tallato.R
import co.tallato.data.util.Utils
import co.tallato.domain.model.fare_medium.fares.Fare
import co.tallato.helpers.ConfHelper
import co.tallato.notification_settings.NotificationSettingsGroupAdapter
import co.tallato.use_tickets.UseTicketsAccessibility
import java.text.ParseException

class FaresAdapter(
    private val confHelper: ConfHelper,
    private val fares: List<Fare>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return NotificationSettingsGroupAdapter.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.fare_item, parent, false))
    }

    override fun getItemCount(): Int {
        return fares.size
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder.itemView) {

            val fare = fares[position]
            findViewById<TextView>(R.id.fareTitle).text = fare.name
            try {
                // The uses block appears only when allowedUses is known; a null value hides the
                // whole block.
                if(fare.allowedUses != null) {
                    findViewById<LinearLayout>(R.id.remainingUsesLL).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.remainingUsesText).text =
                        String.format(rootView.context.getString(R.string.use_tickets_remaining_uses) + " : ")
                    // An allowedUses of 0 means unlimited. Otherwise the value is allowedUses
                    // minus usesCount: for example, 10 allowed and 3 used shows 7. A null
                    // usesCount sets the text to null, which leaves it blank.
                    findViewById<TextView>(R.id.remainingUsesTextValue).text =
                        if (fare.allowedUses == 0)
                            rootView.context.getString(R.string.use_tickets_unlimited)
                        else
                            fare.usesCount?.toInt()?.let {
                                fare.allowedUses?.minus(it)?.toString()
                            }
                }else{
                    findViewById<LinearLayout>(R.id.remainingUsesLL).visibility = View.GONE
                }
                // A null parse result falls through to the run branch below and hides the
                // expiration layout.
                Utils.convertToCalendarFormServer(fare.expiration)?.let { calendar ->
                    findViewById<LinearLayout>(R.id.expirationLayout).visibility = View.VISIBLE
                    // An active fare shows the expiration wording with the active label. Any other
                    // fare, including one where isActive is null, hides the label and uses an
                    // "active until" string. The fare or plain wording is picked by
                    // useWordingFare. Both branches print the same date and time.
                    if (fare.isActive == true) {
                        findViewById<TextView>(R.id.fareExpiration).text =
                            String.format(
                                findViewById<TextView>(R.id.fareExpiration).context.getString(R.string.available_passes_fares_expiration),
                                confHelper.dateDisplayFormat.format(calendar.time) + " " + confHelper.timeDisplayFormat.format(
                                    calendar.time
                                )
                            )
                        findViewById<TextView>(R.id.fareActive).visibility = View.VISIBLE
                    } else {
                        findViewById<TextView>(R.id.fareActive).visibility = View.GONE
                        findViewById<TextView>(R.id.fareExpiration).text =
                            String.format(
                                findViewById<TextView>(R.id.fareExpiration).context.getString(if (confHelper.useWordingFare) R.string.available_passes_fares_active_until_fare else R.string.available_passes_fares_active_until),
                                confHelper.dateDisplayFormat.format(calendar.time) + " " + confHelper.timeDisplayFormat.format(
                                    calendar.time
                                )
                            )
                    }
                } ?: kotlin.run {
                    findViewById<LinearLayout>(R.id.expirationLayout).visibility = View.GONE
                }
            }
            catch (p: ParseException) {
                // Only a parse failure is caught, and it hides only the expiration layout. The
                // uses block keeps whatever was set before the throw.
                p.printStackTrace()
                findViewById<LinearLayout>(R.id.expirationLayout).visibility = View.GONE
            }

            // This runs for every row, whatever the outcome of the parse above.
            UseTicketsAccessibility.announceAccessibilityWithoutDoubleTapHint(
                findViewById<LinearLayout>(
                    R.id.fareItemLinearLayout
                )
            )
        }
    }

}
