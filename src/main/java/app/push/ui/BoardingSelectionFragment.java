/*
 * Lets the user pick a start and destination stop on one trip and turns the choice into a push
 * subscription. The constructor copies the trip's stops and times into parallel arrays indexed by
 * stop position. The picker listeners change departureIndex and arrivalIndex, and
 * updateStationButtons shows the result. saveSubscription reads those indices to build either a
 * builder-based subscription or a legacy JSON-and-checksum JourneySubscription. It then applies
 * default lead time, deviation interval and monitor flags, and opens PushSubscribeScreen, whose
 * callback leads on to the push center.
 */
package app.push.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import app.binding.PageFragment;
import app.config.MainScreenHost;
import app.config.AppConfig;
import app.config.ConfigStore;
import app.data.SubscriptionDetails;
import app.data.JourneyStops;
import app.data.DateTime;
import app.data.DepartureInfo;
import app.data.Indexed;
import app.data.PushAboImpl;
import app.data.TimeRange;
import app.data.Trip;
import app.push2.JourneySubscription;
import app.connection.request.JourneyRequest;
import app.hci.request.AppSupport;
import app.util.AppUtils;

import de.talnolor.android.R;
import de.talnolor.data.TalnolorDataTypes;
import de.talnolor.data.Location;
import de.talnolor.ui.view.ComplexButton;

import java.util.Hashtable;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Pushservice選択Fragment
 */
public class BoardingSelectionFragment extends PageFragment {
    public PageFragment parentScreen;
    public Trip connection;
    /**
     * stops, departureTimes and arrivalTimes share one index per stop of the trip, so all three
     * always have the same length.
     */
    public Location[] stops;
    public DateTime[] departureTimes;
    public DateTime[] arrivalTimes;

    /**
     * Starts at 0; the pickers keep it below arrivalIndex.
     */
    public int departureIndex;

    public int arrivalIndex;

    public ViewGroup root;

    public TextView trainNameView;

    public Button actionButton;

    public ComplexButton departureButton;
    
    public ComplexButton arrivalButton;

    /**
     * True when the caller passed an arrival index of 0 or more; it decides which screen becomes
     * the parent when saving.
     */
    public boolean hasInitialArrival;

    public BoardingSelectionFragment(MainScreenHost host, Trip connection, PageFragment parentScreen, int arrivalIndex) {
        super(host);
        this.connection = connection;
        this.parentScreen = parentScreen;
        JourneyStops list = connection.getConnectionList();
        // A trip without a stop list gives zero-length arrays.
        int stopCount = list != null ? list.getStopCount(): 0;
        this.stops = new Location[stopCount];
        this.departureTimes = new DateTime[stopCount];
        this.arrivalTimes = new DateTime[stopCount];
        for (int i = 0; i < stopCount; ++i) {
            DepartureInfo stop = list.getStop(i);
            this.stops[i] = stop.getLocation();
            // Each time is built from the list's departure day plus the stop's hhmm value.
            this.departureTimes[i] = DateTime.fromHhmm(list.getDepartureDate().getDosDays(), stop.getDepartureTime());
            int rtTime = stop.getArrivalTime();
            // A negative arrival time means the stop has none, so its slot stays null and readers
            // fall back to the departure time.
            this.arrivalTimes[i] = rtTime >= 0 ? DateTime.fromHhmm(list.getDepartureDate().getDosDays(), rtTime) : null;
        }
        this.departureIndex = 0;
        // A negative argument selects the last stop; for example, -1 with 5 stops gives index 4.
        this.arrivalIndex = arrivalIndex >= 0 ? arrivalIndex : this.stops.length - 1;
        this.hasInitialArrival = arrivalIndex >= 0;
        setTitle3(getContext().getResources().getString(R.string.haf_deprecated_aboboarding));
        setMenuPending();
        setBackActionToChild(parentScreen);
    }

    /**
     * The screen result passed in is not read; the method only navigates back from the parent and
     * then opens a fresh PushCenterFragment.
     */
    private void registerPush(PushSubscribeScreen screen) {
        talnolorContext.getNavigation().canNavigate(parentScreen, parentScreen, null, 9);
        talnolorContext.getNavigation().navigateTo(new PushCenterFragment(talnolorContext, null), null, "push", 12);
    }


    /**
     * Copies the fields into locals first, so the rest of the method works on one consistent set
     * of indices and arrays.
     */
    public final void saveSubscription() {
        Context context = getContext();
        Trip connection = this.connection;
        Location[] stops = this.stops;
        int departIdx = this.departureIndex;
        int arrivalIdx= this.arrivalIndex;
        DateTime[] departureTimes = this.departureTimes;
        DateTime[] arrivalTimes = this.arrivalTimes;

        JourneySubscription sub;
        SubscriptionDetails abo;
        // A global config switch chooses between the builder path and the legacy
        // checksum-plus-JSON path; both leave a SubscriptionDetails in abo.
        if (ConfigStore.instance.isNewSubscriptionFormat()) {
            PushAboImpl.PushAboBuilder aboBuilder = new PushAboImpl.PushAboBuilder();
            aboBuilder.checkNotBuilt();
            aboBuilder.abo.journey = connection;
            aboBuilder.setOriginStop(stops[departIdx]);
            aboBuilder.setBaseTime(departureTimes[departIdx]);
            // The last time is the destination's arrival time, or its departure time when the stop
            // has no arrival.
            if (arrivalTimes[arrivalIdx] != null) {
                aboBuilder.setLastTime(arrivalTimes[arrivalIdx]);
            } else {
                aboBuilder.setLastTime(departureTimes[arrivalIdx]);
            }
            aboBuilder.setDestinationStop(stops[arrivalIdx]);
            aboBuilder.checkNotBuilt();
            aboBuilder.abo.title = "ACTIVE";
            // Attaches the app's push channel ids so the subscription is delivered to them.
            List<String> tags = AppSupport.getPushChannelIds(context);
            aboBuilder.checkNotBuilt();
            aboBuilder.abo.channels = tags;
            abo = aboBuilder.build();
        } else {
            // The comparison type is fixed here, which decides the two branches below: the date is
            // zeroed and the train name is mixed in.
            TalnolorDataTypes.ConnectionChecksumType cmpType = TalnolorDataTypes.ConnectionChecksumType.ANYDAY;
            long checksumA;
            int rtMinutes;
            int num;
            int i;

            // Stays empty when the trip has no stops.
            String checksum = "";
            long checksumL = 0L;

            JourneyStops list = connection.getConnectionList();

            if (list != null && list.getStopCount() != 0) {
                int date = list.getDepartureDate().getDosDays();

                if (cmpType == TalnolorDataTypes.ConnectionChecksumType.ANYDAY) {
                    date = 0;
                }

                int departureTime = list.getStop(departIdx).getDepartureTime();
                // Converts hhmm to minutes of the day; for example, 1435 gives 14*60+35 = 875, and
                // with date 0 the sum becomes 875.
                int minutes = departureTime / 100 * 60 + departureTime % 100;
                checksumL = (checksumL + (long) (date * 1440 + minutes));
                // Swaps the upper and lower 16 bits of the low 32 bits; any higher bits are
                // dropped by the masks.
                checksumA = ((checksumL & 4294901760L) >> 16)
                        + ((checksumL & 65535L) << 16);
                // The arrival minutes are added the same way after the swap.
                int realtimeTime = list.getStop(arrivalIdx).getArrivalTime();
                rtMinutes = realtimeTime / 100 * 60 + realtimeTime % 100;
                checksumA += (long) (date * 1440 + rtMinutes);
                // Swaps the two bytes inside each 16-bit half of the low 32 bits, then adds the
                // station numbers of both chosen stops.
                checksumL = ((checksumA & 4278190080L) >> 8)
                        + ((checksumA & 16711680L) << 8)
                        + ((checksumA & 65280L) >> 8)
                        + ((checksumA & 255L) << 8)
                        + (long) list.getStop(departIdx).getLocation().getStationNumber()
                        + (long) list.getStop(arrivalIdx).getLocation().getStationNumber();

                if (cmpType != TalnolorDataTypes.ConnectionChecksumType.NOTRAINNAME) {
                    String n = connection.getName();
                    int charCount = 1;
                    // Spaces are skipped and every other character is weighted by its running
                    // position among the non-space characters; for "A B" that adds 'A'*1 + 'B'*2.
                    for (i = 0; i < n.length(); ++i) {
                        if (n.charAt(i) != ' ') {
                            checksumL += (long) (n.charAt(i) * charCount);
                            ++charCount;
                        }
                    }
                }
                // Keeps the low 32 bits; toHexString then yields up to 8 lowercase digits.
                num = (int) (checksumL & 4294967295L);
                checksum = Integer.toHexString(num);
                // Left-pads with zeros to 8 digits, for example "1a2b" becomes "00001a2b", which
                // is then upper-cased and given a fixed suffix.
                checksum = "00000000".substring(0, 8 - checksum.length()) + checksum;
                checksum = checksum.toUpperCase(Locale.ROOT) + "_3";
            }

            // The request covers the chosen stop pair from the start stop's departure time and is
            // flagged as a subscription request.
            JourneyRequest subscriptionQuote = new JourneyRequest(stops[departIdx], stops[arrivalIdx],
                    departureTimes[departIdx]);
            subscriptionQuote.subscriptionMode = true;

            String aboXml = "";
            JourneyStops list2 = connection.getConnectionList();
            if (list2 == null || list2.getStopCount() == 0) {
                aboXml = "";
            } else {
                // JSON templates for the subscription, connection and section are read from the
                // raw "haf_json" properties and filled in below.
                Hashtable<String, String> properties = AppUtils.loadRawProperties(context, "haf_json");
                String subscriptionStr = properties.get("SUBSCRIPTION");
                String connectionStr = properties.get("CONNECTION");
                String consectionStr = properties.get("CONNSECTION");
                try {

                    JSONObject abointerf = (JSONObject) (new JSONTokener(subscriptionStr)).nextValue();
                    JSONObject subscription = abointerf.getJSONObject("subscription");
                    JSONArray connectionsAr = new JSONArray();

                    JSONObject consection = (JSONObject) (new JSONTokener(consectionStr)).nextValue();
                    String company = connection.getAdmin();
                    // A missing or empty operator falls back to a fixed placeholder so "c" is
                    // never empty.
                    if (company == null || company.length() == 0) {
                        company = "xxx";
                    }

                    consection.put("c", company);
                    consection.put("tna", connection.getName());
                    String number = connection.getNumber();
                    // The number falls back first to the line and then to the train name when it
                    // is empty or null.
                    if ("".equals(number) || number == null) {
                        number = connection.getLine();
                    }
                    if ("".equals(number) || number == null) {
                        number = connection.getName();
                    }
                    consection.put("nr", number);
                    consection.put("ss",
                            list2.getStop(departIdx).getLocation().getStationNumber());
                    consection.put("ssName",
                            list2.getStop(departIdx).getLocation().getName());
                    consection.put("st", DateTime.fromHhmm(list2.getDepartureDate().getDosDays(),
                                    list2.getStop(departIdx).getDepartureTime())
                            .formatDateTime(true));
                    consection.put("ds",
                            list2.getStop(arrivalIdx).getLocation().getStationNumber());
                    consection.put("dsName",
                            list2.getStop(arrivalIdx).getLocation().getName());
                    // A destination without an arrival time uses its departure time, in the same
                    // way as the new-format path.
                    int dt = list2.getStop(arrivalIdx).getArrivalTime();
                    if (dt < 0) {
                        dt = list2.getStop(arrivalIdx).getDepartureTime();
                    }
                    consection.put("dt", DateTime.fromHhmm(list2.getDepartureDate().getDosDays(), dt).formatDateTime(true));

                    connectionsAr.put(consection);

                    JSONObject connectionJSON = (JSONObject) (new JSONTokener(connectionStr)).nextValue();
                    subscription.put("connection", connectionJSON);
                    // accumulate adds the section array under "consections" in the connection
                    // template, which was already attached to the subscription.
                    connectionJSON.accumulate("consections", connectionsAr);

                    JSONObject servicedays = (JSONObject) connectionJSON.get("serviceDays");
                    // Only the first operating-days range is used to fill the service days.
                    if (list2.getOperatingDays() != null && list2.getOperatingDays().size() > 0) {
                        TimeRange range = list2.getOperatingDays().get(0).getValue();

                        String selectable = range.getBits();
                        servicedays.put("selectable", selectable);

                        // selected has the same length as the selectable bit string, and an empty
                        // string when the bits are null.
                        int len = selectable != null ? selectable.length() : 0;
                        char[] selected = new char[len];

                        // d0delta is the departure day's offset from the start of the range; for
                        // example, a range starting on day 100 with departure on day 103 gives 3,
                        // so "selected" is "0001" followed by zeros. An offset outside the string
                        // leaves it all zeros.
                        int d0delta = range.getStart().getDosDays();
                        d0delta = list2.getDepartureDate().getDosDays() - d0delta;

                        for (int i2 = 0; i2 < len; ++i2) {
                            if (i2 == d0delta) {
                                selected[i2] = '1';
                            } else {
                                selected[i2] = '0';
                            }
                        }

                        String selectedStr = new String(selected);
                        servicedays.put("selected", selectedStr);

                        servicedays.put("begin", range.getStart().formatDate());
                        servicedays.put("end", range.getEnd().formatDate());
                    }
                    aboXml = abointerf.toString();
                } catch (JSONException e) {
                    aboXml = "";
                }
            }
            // Builds a text of operating days, one range per line, each prefixed with its
            // navigation label when that label is non-empty; it stays null when nothing is
            // collected.
            String ftxt = null;
            if (connection.getConnectionList() != null) {
                Indexed<TimeRange> vec = connection.getConnectionList().getOperatingDays();
                if (vec != null && vec.size() != 0) {
                    StringBuilder buf = new StringBuilder();

                    int i2;
                    for (i2 = 0; i2 < vec.size(); ++i2) {
                        if (i2 > 0) {
                            buf.append("\n");
                        }
                        String hdr = AppUtils.getNavigationLabel(context, vec.get(i2).getCounters(), connection.getConnectionList());
                        if (!hdr.isEmpty()) {
                            buf.append(hdr).append(": ").append(vec.get(i2).getValue().getDescription());
                        } else {
                            buf.append(vec.get(i2).getValue().getDescription());
                        }
                    }

                    if (buf.length() != 0) {
                        ftxt = buf.toString();
                    }
                }
            }

            sub = new JourneySubscription("ACTIVE", aboXml, subscriptionQuote, ftxt, checksum);
            abo = sub;
        }
        // These defaults from resources apply to both paths and can later be changed on the
        // subscribe screen.
        abo.setLeadTime(context.getResources().getInteger(R.integer.haf_push_lead_time_minutes_default));
        abo.setMinDeviationInterval(context.getResources().getInteger(R.integer.haf_push_delay_minutes_default));
        abo.addMonitorFlags(context.getResources().getString(R.string.haf_push_monitorflags_flags_journey_default));

        MainScreenHost host = this.talnolorContext;
        // With a preset arrival the picker is skipped in the back stack and the original parent
        // becomes the return target; otherwise this screen is.
        PageFragment parent = this.hasInitialArrival ? this.parentScreen : this;
        BoardingSelectionFragment self = this;
        // The callback runs registerPush on this fragment with the screen's result.
        PushSubscribeScreen subscribe = new PushSubscribeScreen(host, abo, true, parent, result -> self.registerPush(result));
        this.talnolorContext.getNavigation().navigate(subscribe, this.hasInitialArrival ? this.parentScreen : this, 7);
    }

    /**
     * Requires onCreateView to have run, since the buttons are only assigned there, and both
     * indices must lie within stops.
     */
    public final void updateStationButtons() {
        this.departureButton.setSummaryText(this.stops[this.departureIndex].getName());
        this.arrivalButton.setSummaryText(this.stops[arrivalIndex].getName());
    }

    @Override
    public boolean isRefreshable() { return true; }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.root = (ViewGroup)inflater.inflate(R.layout.haf_screen_abo_boarding_selection, container, false);
        this.trainNameView = this.root.findViewById(R.id.abo_train_name);
        this.actionButton = this.root.findViewById(R.id.abo_button);
        this.departureButton = this.root.findViewById(R.id.abo_ab_button);
        this.arrivalButton = this.root.findViewById(R.id.abo_an_button);

        // When this switch is on, the start button is disabled and departureIndex stays 0.
        if (AppConfig.settings.isEnabled("PUSH_ABO_BOARDING_NO_START",
                false)) {
            departureButton.setEnabled(false);
        }

        this.trainNameView.setText(this.connection.getName());

        // Shows the stop names for the initial indices before any picker is used.
        updateStationButtons();

        departureButton.setOnClickListener(new StartPickerClickListener(this));
        arrivalButton.setOnClickListener(new TargetPickerClickListener(this));

        actionButton.setOnClickListener(new SaveClickListener(this));

        return root;
    }

}
