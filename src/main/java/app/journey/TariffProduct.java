/*
 * Selects one booking object from an HCI booking result by its path and exposes its fare data as
 * TariffProductData. The constructor walks the booking-object group tree toward the path, then
 * takes the object whose path equals it from the group reached. When none is found, bookingObj
 * stays null and most getters return null, 0 or false. Locations, customer type, tariff level,
 * product and zones are indices into the fare common block's entity list. The customer-type,
 * tariff-level, product and zone identifiers are the first ID of the referenced entity.
 */
package app.journey;

import app.hci.HciUtils;
import app.data.DateTime;
import app.data.FareInfo;

import de.talnolor.data.TalnolorDataTypes;
import de.talnolor.data.TalnolorDataTypes.TicketingLibraryType;
import de.talnolor.data.TariffProductData;
import de.talnolor.hci.model.HCIBookingObj;
import de.talnolor.hci.model.HCIBookingObjGroup;
import de.talnolor.hci.model.HCIBookingResult;
import de.talnolor.hci.model.HCIFareCommon;
import de.talnolor.hci.model.HCIFareEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TariffProduct implements TariffProductData {
    public HCIFareCommon common;
    public HCIBookingObj bookingObj;
    public String path;
    public String reconstructionKey;

    public TariffProduct(HCIBookingResult bookingResult, String path, String reconstructionKey) {
        this.common = bookingResult.getCommon();
        this.path = path;
        this.reconstructionKey = reconstructionKey;

        HCIBookingObjGroup bog = bookingResult.getBOG();
        int i;
        // Example: for path 1.2.3, a root child with path 1 is a prefix and is descended into,
        // then a child with path 1.2. If none of that group's children prefixes 1.2.3, the walk
        // stops there. The first child in list order whose path prefixes the target wins, and
        // prefixing is a plain string comparison.
        do {
            // search for the nearest booking obj group
            if (bog != null &&
                    bog.getBOGL() != null) {
                List<HCIBookingObjGroup> bogl = bog.getBOGL();

                for (i = 0; i < bogl.size(); i++) {
                    String currentPath = bogl.get(i).getP();
                    if (currentPath != null) {
                        if (path.startsWith(currentPath)) {
                            // A group whose path equals the target ends construction at once, with
                            // bookingObj left null.
                            if (currentPath.equals(path)) {
                                // the path matches a group exactly, no booking obj is selected
                                return;
                            } else {
                                bog = bogl.get(i);
                                break;
                            }
                        }
                    }
                }

                // i reaches the list size only when the loop ran through without a break, meaning
                // no child matched.
                if (i == bogl.size()) {
                    // no deeper group matches the path -> use the current group
                    break;
                }
            } else {
                // we have reached the end of tree
                break;
            }
        } while (true);

        if (bog == null ||
                bog.getBOL() == null) {
            // no booking objects are available anymore
            return;
        }

        List<HCIBookingObj> hciBookingObjects = bog.getBOL();
        for (i = 0; i < hciBookingObjects.size(); i++) {
            // Only an exact path match in the reached group's list is taken, and the first such
            // object wins.
            if (path.equals(hciBookingObjects.get(i).getP())) {
                this.bookingObj = hciBookingObjects.get(i);
                return;
            }
        }
    }

    @Override
    public FareInfo getDestinationLocation() {
        if (bookingObj != null &&
                bookingObj.getSV() != null) {

            // The destination is an entity index in the booking object's service validity; when
            // the lookup returns null, so does this getter.
            HCIFareEntity fareEntity = HciUtils.getOrNull(common.getFEL(), bookingObj.getSV().getDS());
            if (fareEntity != null) {
                return new FareEntry(fareEntity);
            }
        }

        return null;
    }

    @Override
    public String getPath() {
        return path;
    }

    @Override
    public int getPrice() {
        if (bookingObj != null &&
                bookingObj.getPRC() != null) {
            // The amount is narrowed to int; with no booking object or no price, the price is 0.
            return bookingObj.getPRC().getAMT().intValue();
        }

        return 0;
    }

    @Override
    public int getQuantity() {
        // each purchase counts as a quantity of 1
        return 1;
    }

    @Override
    public FareInfo getStartLocation() {
        if (bookingObj != null &&
                bookingObj.getSV() != null) {

            HCIFareEntity fareEntity = HciUtils.getOrNull(common.getFEL(), bookingObj.getSV().getOS());
            if (fareEntity != null) {
                return new FareEntry(fareEntity);
            }
        }

        return null;
    }

    @Override
    public FareInfo getViaLocation() {
        // via location is not supported
        return null;
    }

    @Override
    public String getComfortLevelIdentifier() {
        if (bookingObj == null ||
                bookingObj.getFP() == null) {
            return null;
        }

        return bookingObj.getFP().getCC();
    }

    @Override
    public String getCurrency() {
        if (bookingObj == null ||
                bookingObj.getPRC() == null) {
            return null;
        }

        return bookingObj.getPRC().getCUR();
    }

    @Override
    public String getCustomerTypeIdentifier() {
        if (bookingObj == null) {
            return null;
        }

        HCIFareEntity self = HciUtils.getOrNull(common.getFEL(), bookingObj.getCT());
        if (self != null) {
            return self.getID().get(0);
        }

        return null;
    }

    @Override
    public String getProductIdentifier() {
        if (bookingObj == null) {
            return null;
        }

        // A negative product index means there is no product and gives null.
        int productIndex = bookingObj.getPRD();
        if (productIndex < 0) {
            return null;
        }

        return common.getFEL().get(productIndex).getID().get(0);
    }

    @Override
    public String getProductOwnerIdentifier() {
        return bookingObj != null ? bookingObj.getFS() : null;
    }

    @Override
    public String getReconstructionKey() {
        return reconstructionKey;
    }

    @Override
    public String getTariffLevelIdentifier() {
        if (bookingObj == null) {
            return null;
        }

        HCIFareEntity self = HciUtils.getOrNull(common.getFEL(), bookingObj.getLVL());
        if (self != null) {
            return self.getID().get(0);
        }

        return null;
    }

    @Override
    public List<String> getTariffZoneIdentifiers() {
        List<String> list = null;

        if (bookingObj != null &&
                bookingObj.getSV() != null) {
            // Each zone index becomes the first ID of that entity; with no zones the result is
            // null, not an empty list.
            List<Integer> vls = bookingObj.getSV().getVL();
            if (vls != null &&
                    !vls.isEmpty()) {
                list = new ArrayList<>();

                for (int i = 0; i < vls.size(); i++) {
                    list.add(common.getFEL().get(vls.get(i)).getID().get(0));
                }
            }
        }

        return list;
    }

    @Override
    public Date getValidityBegin() {
        if (bookingObj == null ||
                bookingObj.getTV() == null ||
                bookingObj.getTV().getBD() == null ||
                bookingObj.getTV().getBT() == null) {
            return null;
        }

        DateTime startDate = HciUtils.parseHciDate(bookingObj.getTV().getBD());
        // Both date and time are required. The time is converted to minutes and combined with the
        // date's day count into one DateTime, which is then turned into a Date.
        DateTime startTime = DateTime.fromHhmm(startDate.getDosDays(), HciUtils.hciTimeToMinutes(bookingObj.getTV().getBT()));

        return startTime.toDate();
    }

    @Override
    public boolean isFlatFare() {
        return bookingObj != null && bookingObj.getFF();
    }

    @Override
    public TalnolorDataTypes.TicketingLibraryType requiredLibrary() {
        // Every product requires the EOS ticketing library, whatever booking object was selected.
        return TalnolorDataTypes.TicketingLibraryType.EOS;
    }

}
