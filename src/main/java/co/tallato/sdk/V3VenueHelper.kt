package co.tallato.sdk

import kotlin.jvm.JvmStatic
import timber.log.Timber

object V3VenueHelper {
    @JvmStatic fun getOrigin(passes: Passes): String {
        // This is outside the try, so an empty pass list throws to the caller instead of returning
        // "".
        val firstPass: Pass = passes.passes[0] as Pass
        var origin = ""
        try {
            // Zones win over codes. Each pair is used only when both ends are present.
            if (null !== firstPass.getAttribute("origin_zone") && null !== firstPass.getAttribute("destination_zone")) {
                // If we have Origin and Destination Zones
                origin = firstPass.getAttribute("origin_zone")
            }
            else if (null !== firstPass.getAttribute("origin_code") && null !== firstPass.getAttribute("destination_code")) {
                origin = firstPass.getAttribute("origin_code")
            }
            else if (TallatoSDK.SDKUtility.getOrganization() == "Union Pearson Express") {
                // Origin is the part of the event's short name before the first space
                val shortName = firstPass.passEvents[0].event?.shortName?.replace("_", " ")
                // "ABC_DEF" gives "ABC". With no space, substring(0, -1) throws, is caught, and
                // origin stays "".
                origin = shortName?.substring(0, shortName.indexOf(" ")).toString()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return origin
    }

    @JvmStatic fun getDestination(passes: Passes): String {
        val firstPass: Pass = passes.passes[0] as Pass
        var destination = ""
        try {
            if (null !== firstPass.getAttribute("origin_zone") && null !== firstPass.getAttribute("destination_zone")) {
                // If we have Origin and Destination Zones
                destination = firstPass.getAttribute("destination_zone")
            }
            else if (null !== firstPass.getAttribute("origin_code") && null !== firstPass.getAttribute("destination_code")) {
                destination = firstPass.getAttribute("destination_code")
            }
            else if (TallatoSDK.SDKUtility.getOrganization() == "Union Pearson Express") {
                // Destination is the part of the event's short name from the first space on
                val shortName = firstPass.passEvents[0].event?.shortName?.replace("_", " ")
                // The separating space is dropped, so "ABC_DEF" gives "DEF". A null short
                // name or a missing space throws, is caught, and "" is returned.
                destination = shortName?.substring(shortName.indexOf(" "))!!.substring(1)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return destination
    }

    @JvmStatic fun getSingleVenue(passes: Passes): String {
        Timber.tag("SPECIAL").e("getSingleVenue() called with: passes = [" + passes + "]")
        try {
            // This is inside the try, so an empty pass list or a null venue name falls back to the
            // organization name.
            val pass = passes.passes[0] as Pass
            val singleVenue = pass.passEvents[0].event?.venueName
            Timber.tag("SPECIAL").e(singleVenue)
            return singleVenue!!
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return TallatoSDK.SDKUtility.getOrganization()
    }
}
