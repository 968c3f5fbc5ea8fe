/*
 * Fills one configured row of a pass card: it sets the icon, label, value text, padding and
 * visibility of views passed in by the caller, chosen by the row's name. decideAndInflate is the
 * single entry point, and the private helpers format dates, read origin, destination and zone
 * attributes, and style origin/destination rows. Most branches also append a spoken line to
 * pass.accessibilityText, so the text built for a pass grows in the order its rows are filled. The
 * class keeps no state of its own; every result lives in the views and the Pass it is given.
 */
package co.tallato.use_tickets.passview

import android.graphics.Typeface
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import co.tallato.R
import co.tallato.helpers.ConfHelper
import co.tallato.sdk.Api.ApiUtility
import co.tallato.sdk.Pass
import co.tallato.sdk.PassesActivationCalculator
import co.tallato.sdk.model.config.RowType
import co.tallato.use_tickets.PassType

import java.util.ArrayList
import java.util.Date
import java.util.Locale

class RowTypeInflater() {
    /**
     * An unknown rowName matches no branch and leaves every view untouched. Branches only set what
     * they need, so a caller reusing views keeps any earlier visibility a branch does not reset.
     */
    fun decideAndInflate(rowName: String, textPassImage: ImageView,
                         textPassValue: TextView, textPassItem: TextView, licenseSpotTV: TextView, pass: Pass,
                         singleItemRowType: RowType, confHelper: ConfHelper, rootView: View, passType: Enum<PassType>?) {

        when (rowName) {
            "pass_display_name" -> {
                textPassImage.visibility = View.GONE
                // setFrenchParentLabelName is called before getLabelName reads the label for the
                // device language.
                pass.setFrenchParentLabelName()
                val systemLocale = Locale.getDefault()
                textPassValue.text = pass.getLabelName(systemLocale.language)

                // getLicenceAndSpot gives "" unless both plate and spot are present, so the extra
                // line is hidden unless both can be shown.
                if (getLicenceAndSpot(pass) == "") {
                    licenseSpotTV.visibility = View.GONE
                } else {
                    licenseSpotTV.text = getLicenceAndSpot(pass)
                    licenseSpotTV.visibility = View.VISIBLE
                }
                textPassValue.textSize = 20f
                // The spoken line is the configured item name with underscores removed, a line
                // break, then the label shown.
                pass.accessibilityText.append(singleItemRowType.item?.replace("_", "")
                        .toString() + "\n" + (textPassValue.text as String).toString() + "\n")
            }

            "expiration" -> {
                if (rowName == "expiration") {
                    licenseSpotTV.visibility = View.GONE
                    // For expired or unattached passes, the stored expiration date is passed
                    // through ApiUtility.getCalendarFromS and stored back, and a filter attributes
                    // object is created if there is none.
                    if (null != passType)
                        if (passType == PassType.EXPIRED || passType == PassType.UNATTACHED){
                            if (pass.getExpirationDate() != null)
                                pass.setExpirationDate(ApiUtility.getCalendarFromS(pass.getExpirationDate()))
                            if (pass.getFilterAttributes() == null)
                                pass.setFilterAttributesObj()
                        }
                    if (null != pass.expiration) {
                        textPassImage.setImageDrawable(confHelper.getDrawableById(R.drawable.ic_expiration))
                        textPassItem.text = rootView.context.getString(R.string.use_tickets_expiration) + " : "

                        // A pass whose status equals the localized "using" text, ignoring case,
                        // shows N/A when no expiration can be worked out; any other pass shows an
                        // empty value in that case.
                        if (pass.status.equals(textPassItem.context.getString(R.string.use_tickets_using), ignoreCase = true)) {
                            val allPasses = ArrayList<Pass>()
                            allPasses.add(pass)
                            if (PassesActivationCalculator.getExpiration(pass) != null)
                                // The value is the date format and the time format of the same
                                // Date joined by a space, both taken from ConfHelper.
                                textPassValue.text = getDate(PassesActivationCalculator.getExpiration(pass)!!.time, confHelper) + " " + getTime(PassesActivationCalculator.getExpiration(pass)!!.time, confHelper)
                            else
                                textPassValue.text = rootView.context.getString(R.string.na)
                        } else {
                            val allPasses = ArrayList<Pass>()
                            allPasses.add(pass)
                            textPassValue.text = if (PassesActivationCalculator.getExpiration(pass) != null) {
                                if (PassesActivationCalculator.getExpiration(pass)!!.time != null)
                                    getDate(PassesActivationCalculator.getExpiration(pass)!!.time, confHelper) + " " + getTime(PassesActivationCalculator.getExpiration(pass)!!.time, confHelper)
                                else
                                    null
                            } else
                                null
                        }
                    } else {
                        textPassImage.setImageDrawable(confHelper.getDrawableById(R.drawable.ic_expiration))
                        textPassItem.text = rootView.context.getString(R.string.use_tickets_expiration) + " : "
                        textPassValue.text = rootView.context.getString(R.string.na)
                    }
                    // The spoken line repeats the label and whatever value text ended up set,
                    // including N/A.
                    pass.accessibilityText.append(rootView.context.getString(R.string.use_tickets_expiration) + " : " + textPassValue.text.toString() + "\n")
                }
            }

            "remaining_uses" -> {
                licenseSpotTV.visibility = View.GONE
                textPassImage.setImageDrawable(confHelper.getDrawableById(R.drawable.ic_remaining_uses))
                textPassItem.text = rootView.context.getString(R.string.use_tickets_remaining_uses) + " : "
                // An allowedUses of 0 means no limit, so the unlimited text is shown; otherwise
                // remainingUses is shown, e.g. 3 gives "3".
                if (pass.allowedUses == 0) {
                    textPassValue.text = rootView.context.getString(R.string.use_tickets_unlimited)
                } else {
                    textPassValue.text = pass.remainingUses.toString()
                }
                pass.accessibilityText.append(textPassValue.context.getString(R.string.use_tickets_remaining_uses_count) + (textPassValue.text as String).toString() + "\n")
            }

            "rider_type" -> {
                licenseSpotTV.visibility = View.GONE
                textPassImage.setImageDrawable(confHelper.getDrawableById(R.drawable.ic_rider_type))

                // Only unattached passes get a value here; for other types the value text keeps
                // what it had, and nothing is appended to the spoken text.
                if (passType == PassType.UNATTACHED)
                    // Rider type names are joined with ", " and put into the format string, e.g.
                    // Adult and Senior give "Adult, Senior"; an empty or null list puts N/A there
                    // instead.
                    textPassValue.text = if (!pass.riderTypes.isNullOrEmpty()) String.format(
                            rootView.context.getString(R.string.attach_passes_eligible_fare_media_rider_type),
                            pass.riderTypes.map { it.name }.joinToString(", "))
                    else String.format(
                            rootView.context.getString(R.string.attach_passes_eligible_fare_media_rider_type),
                            rootView.context.getString(R.string.na))
            }

            "itinerary_short" -> {
                licenseSpotTV.visibility = View.GONE
                //Origin to Destination

                val origin = getOrigin(pass, false)
                val destination = getDestination(pass, false)

                // If either end is null or empty, the value is hidden and the method returns
                // before any text or spoken line is set.
                if (isODNull(origin, destination)) {
                    textPassValue.visibility = View.GONE
                    return
                } else
                    textPassValue.visibility = View.VISIBLE

                // Row number 0 is drawn as a heading with no icon, 18 sp text and bottom padding;
                // later rows get the stops icon, a label and 14 sp text.
                if (singleItemRowType.rowNumber == 0) {
                    textPassImage.visibility = View.GONE
                    setODColor(textPassValue, R.color.black_overlay)
                    textPassValue.setTypeface(null, Typeface.NORMAL)
                    setTextAttributes(textPassValue)
                } else {
                    textPassImage.setImageDrawable(confHelper.getDrawableById(R.drawable.ic_origindestination_image))
                    textPassItem.text = "Stops : "
                    setODColor(textPassValue, android.R.color.black)
                    textPassValue.textSize = 14f
                    textPassValue.setPadding(16, 0, 0, 0)

                    // Pad the label once laid out if the stops wrap onto several lines
                    textPassValue.post {
                        if (textPassValue.lineCount > 1)
                            textPassItem.setPadding(0, 0, 0, 52)
                        else
                            textPassItem.setPadding(0, 0, 0, 0)
                    }
                }
                textPassValue.text = "$origin / $destination"
                setAccessibilityTextForOD(pass, textPassValue, origin, destination)
            }

            "zones" -> {
                licenseSpotTV.visibility = View.GONE
                //Origin to Destination
                val originName = getOriginZone(pass)
                val destinationName = getDestinationZone(pass)

                if (isODNull(originName, destinationName)) {
                    textPassValue.visibility = View.GONE
                    return
                } else
                    textPassValue.visibility = View.VISIBLE

                // Styled like the itinerary row, except that non-heading rows use 16 sp text and
                // there is no line-count check.
                if (singleItemRowType.rowNumber == 0) {
                    textPassImage.visibility = View.GONE
                    setODColor(textPassValue, R.color.black_overlay)
                    textPassValue.setTypeface(null, Typeface.NORMAL)
                    setTextAttributes(textPassValue)
                } else {
                    textPassItem.text = "Zones : "
                    textPassImage.setImageDrawable(confHelper.getDrawableById(R.drawable.ic_zones_image))
                    setODColor(textPassValue, android.R.color.black)
                    textPassValue.textSize = 16f
                    textPassValue.setPadding(16, 0, 0, 0)
                }
                textPassValue.text = "$originName / $destinationName"
                setAccessibilityTextForOD(pass, textPassValue, originName, destinationName)
            }

            "dummy" -> {
                licenseSpotTV.visibility = View.GONE
                textPassImage.visibility = View.GONE
                // INVISIBLE keeps the row's space in the layout while showing nothing, unlike
                // GONE.
                textPassValue.visibility = View.INVISIBLE
                textPassValue.textSize = 14f
                textPassValue.setPadding(0, 0, 0, 0)
            }
        }
    }

    private fun getDate(date: Date, confHelper: ConfHelper): String {
        return confHelper.dateDisplayFormat.format(date)
    }

    private fun getTime(date: Date, confHelper: ConfHelper): String {
        return confHelper.timeDisplayFormat.format(date)
    }

    /**
     * Context.getColor exists only from API 23, so on older devices the text color is left as it
     * was.
     */
    private fun setODColor(textPassValue: TextView, color: Int) {
        if (isGreaterOrEqualToMarshmallow())
            textPassValue.setTextColor(textPassValue.context.getColor(color))
    }

    /**
     * Both ends are read with longName false in this class, so the row shows the short form.
     */
    private fun getOrigin(pass: Pass, longName: Boolean): String? {
        return pass.getFilterAttribute("origin", longName)
    }

    private fun getDestination(pass: Pass, longName: Boolean): String? {
        return pass.getFilterAttribute("destination", longName)
    }

    /**
     * Zones come from plain attributes, not from the filter attributes used for origin and
     * destination.
     */
    private fun getOriginZone(pass: Pass): String? {
        return pass.getAttribute("origin_zone")
    }

    private fun getDestinationZone(pass: Pass): String? {
        return pass.getAttribute("destination_zone")
    }

    private fun isGreaterOrEqualToMarshmallow(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
    }

    /**
     * True when either value is null or empty, so a row with one end only is never shown.
     */
    private fun isODNull(origin: String?, destination: String?): Boolean {
        return TextUtils.isEmpty(origin) || TextUtils.isEmpty(destination)
    }

    /**
     * Heading style; the padding values are in pixels.
     */
    private fun setTextAttributes(textPassValue: TextView) {
        textPassValue.textSize = 18f
        textPassValue.setTypeface(null, Typeface.NORMAL)
        textPassValue.setPadding(0, 0, 0, 36)
    }

    /**
     * The same "origin to destination" phrase is set as the view's content description and
     * appended to the pass's spoken text.
     */
    private fun setAccessibilityTextForOD(pass: Pass, textPassValue: TextView, originName: String?,
                                          destinationName: String?) {
        textPassValue.contentDescription = "$originName to $destinationName" + "\n"
        pass.accessibilityText.append("$originName to $destinationName" + "\n")
    }

    /**
     * E.g. plate "ABC123" and spot "7" give "ABC123 / 7"; a missing inputFields or an empty plate
     * or spot gives "".
     */
    private fun getLicenceAndSpot(pass: Pass): String {
        return if (pass.inputFields != null && !pass.inputFields.licensePlateNumber.isNullOrEmpty() && !pass.inputFields.spotNumber.isNullOrEmpty()) {
            pass.inputFields.licensePlateNumber + " / " + pass.inputFields.spotNumber
        } else ""
    }
}
