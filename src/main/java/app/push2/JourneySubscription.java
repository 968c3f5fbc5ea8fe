/*
 * Wraps one push subscription held as JSON text and exposes its schedule, lead time, deviation
 * threshold, sound setting and monitor flags through SubscriptionDetails. Most accessors call
 * loadJson first, which parses jsonText once into json and caches the serviceDays strings
 * selected, selectable and selectedWeekdays, plus the begin and end day numbers. The setters that
 * touch the JSON edit the cached json and then rewrite jsonText from it, so the two stay in step.
 * The schedule comes in two forms: a seven-character weekday mask in selectedWeekdays, or per-day
 * masks selected and selectable counted from beginDay. The adjust methods change period and
 * requestTime on the wrapped JourneyRequest.
 */
package app.push2;

import android.content.Context;

import app.data.Connection;
import app.data.SubscriptionDetails;
import app.data.DateTime;
import app.data.Trip;
import app.connection.request.JourneyRequest;
import app.util.AppUtils;

import de.talnolor.data.Location;

import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/** represents a push subscription */
public class JourneySubscription  implements SubscriptionDetails{
	public String name;
    /**
     * Serialized subscription; loadJson parses it, and each JSON setter rewrites it from json
     * after its edit.
     */
    public String jsonText;
    /**
     * Null until loadJson runs; once set it is never reparsed, so only setId and readIdFromJson
     * read jsonText directly.
     */
    public JSONObject json;
	public String title = null;
	/**
	 * Compared by isLaterThanNow against the current time; null makes that check false.
	 */
	public DateTime minTime = null;
	public String identifier;
	/**
	 * Per-day availability mask from serviceDays, one character per day counted from beginDay,
	 * where '1' lets the day be chosen.
	 */
	public String selectable = null;
	/**
	 * Per-day chosen mask indexed like selectable; setWeekdayFlags rebuilds it in the per-day
	 * form.
	 */
	public String selected = null;
    /**
     * Seven-character weekday mask; when present, getWeekdayFlags and setWeekdayFlags use it
     * instead of selected.
     */
    public String selectedWeekdays = null;
    /**
     * Holds a day number from getDosDays, set only when selectedWeekdays is
     * absent.
     */
    public int beginDay = 0;
    /**
     * Day number of serviceDays end, read only in the per-day form; getEndTime converts it back to
     * a date.
     */
    public int endDay = 0;
	/**
	 * Its size alone gives getDayCount, and getLabel, getDate and isDayEnabled share that index
	 * with dayOptions.
	 */
	public Vector<String> labels;
	public Vector<DateTime> dayOptions;
	public boolean primary = false;
    public boolean active = false;
	public Connection settings;
	/**
	 * Cut-off for isDayEnabled: options at or before this instant are disabled, and null enables
	 * every option.
	 */
	public DateTime day;
    /**
     * Source of the start and target names, requestTime and period used by several getters and by
     * the adjust methods.
     */
    public JourneyRequest connection;
    public String route;

    /**
     * Only stores the values; the JSON is parsed later, on first use through loadJson.
     */
    public JourneySubscription(String name, String jsonText, JourneyRequest connection, String route, String identifier) {
        this.name=name;
		this.jsonText = jsonText;
        this.connection=connection;
        this.route=route;
        this.identifier=identifier;
	}

    @Override
    public String getConnectionName() {
        return connection.startLocation.getName();
    }

    @Override
    public int countActiveDays() {
        // Counts the indexes below getDayCount that isDayEnabled accepts; with no labels the
        // result is 0.
        int c=0;
        for(int i=0; i<getDayCount(); ++i) {
            if(isDayEnabled(i)) {
                ++c;
            }
        }
        return c;
    }

    @Override
    public boolean isLaterThanNow() {
        // Compares minute values, so a minTime equal to the current minute is not later.
        return minTime != null && minTime.getMinutes() > new DateTime().getMinutes();
    }

    @Override
    public boolean[] getWeekdayFlags() {
		loadJson();
        // Index i stands for day numbers congruent to i modulo 7, the same numbering
        // findNearestSelectedTime uses for the weekday mask.
        boolean[] data=new boolean[]{false,false,false,false,false,false,false};

        // Weekday form: the mask is copied character by character, so it needs at least seven
        // characters or charAt throws.
        if(selectedWeekdays!=null) {
            for(int i=0; i<7; ++i) {
                if(selectedWeekdays.charAt(i)=='1') {
                    data[i]=true;
                }
            }
        } else {
            // a single selected day yields no weekday flags
            if (selected.replaceAll("0", "").length() == 1) {
                return data;
            }
            // Per-day form: selected is walked in blocks of seven, so week + v is the day offset
            // from beginDay; with beginDay % 7 = 3, offset 2 sets weekday 5 and offset 7 sets
            // weekday 3.
            for (int week = 0; week < selected.length(); week += 7) {
                for (int v = 0; v < 7; ++v) {
                    // The last block can be shorter than seven.
                    if (week + v >= selected.length()) {
                        break;
                    }
                    // selected starts on day beginDay, so its weekday is offset by beginDay
                    // % 7, e.g. 5 + 3 = 8, wrapped to 1.
                    int weekday = (this.beginDay % 7) + v;
                    if (weekday >= 7) {
                        weekday -= 7;
                    }
                    if (this.selected.charAt(week + v) == '1') {
                        data[weekday] = true;
                    }
                }
            }
        }
		return data;
	}
	
	@Override
	public int[] getDayCounts() {
		loadJson();
		// Counts, per weekday, how many selectable days from today onward fall on it.
		int[] data=new int[]{0,0,0,0,0,0,0};
        DateTime now=new DateTime();
        // With beginDay 100 and today 103, only selectable indexes from 3 upward are counted.
        int curDay=now.getDosDays();
		// Same block-of-seven walk as getWeekdayFlags, with each weekday derived from beginDay %
		// 7.
		for(int i=0; i<selectable.length(); i+=7) {
            for(int v=0; v<7; ++v) {
                if(i+v>=selectable.length()) {
                    break;
                }
                int weekday=(this.beginDay%7)+v;
                if(weekday>=7) {
                    weekday-=7;
                }
                // i+v is days after beginDay, so it must be at least today's offset from that
                // start.
                if(this.selectable.charAt(i+v)=='1' && i+v>=curDay-this.beginDay) {
                    ++data[weekday];
                }
            }
		}
		return data;
	}

	@Override
	public String getSelectable() {
		return selectable;
	}
	
	@Override
	public boolean isDayEnabled(int index) {
        if(day==null) {
            return true;
        }
		// Enabled only when the option lies strictly after day; equal millis disable it.
		return !(day.getMillis()>=dayOptions.get(index).getMillis());
	}

	@Override
	public int getDayCount() {
		// getDate and isDayEnabled index dayOptions up to this count, so dayOptions needs at least
		// as many entries as labels.
		return (labels==null) ? 0 : labels.size();
	}

	@Override
	public DateTime getDate(int index) {
		return dayOptions.get(index);
	}

	@Override
	public String getLabel(Context context, int index) {
		return labels.get(index);
	}

	@Override
	public DateTime getCurrentTime() {
		return new DateTime();
	}

	@Override
	public int getSelectedIndex() {
		// Always -1: no single option is marked as selected.
		return -1;
	}

	@Override
	public DateTime getAlternativeTime() {
		return null;
	}

	@Override
	public String getNote() {
		return null;
	}

	@Override
	public Trip getJourney() {
		return null;
	}

	@Override
	public void setJourney(Trip currentJourney) {
	}

	@Override
	public void setRemark(String remark) {
	}

	@Override
	public List<String> getAlternatives() {
		return Collections.emptyList();
	}

	@Override
	public void setAlternatives(List<String> trainNumbers) {
	}

	@Override
	public Location getLocation() {
		return null;
	}
	
	@Override
	public String getName() {
		return name;
	}
	
	@Override
	public String getSubscriptionId() {
		// Both ids come from the identifier field, not from the id inside the JSON, which
		// readIdFromJson reads.
		return identifier;
	}

	@Override
	public String getIdentifier() {
		return identifier;
	}
	
	@Override
	public int getLeadTime() {
		loadJson();
		try {
			// Reads subscription.begin; a missing subscription object or begin key becomes an
			// unchecked exception.
			return ((JSONObject) json.get("subscription")).getInt("begin");
		} catch (JSONException e) {
			throw new RuntimeException("lead time missing");
		}
	}
	
	@Override
	public void setLeadTime(int leadTime) {
		loadJson();
		try {
			((JSONObject) json.get("subscription")).put("begin", leadTime);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Reserialized even when the put failed, so jsonText always mirrors the cached json.
		jsonText=json.toString();
	}
	@Override
	public int getMinDeviationInterval() {
		loadJson();
		try {
			// Path is subscription.connection.serviceDays.minDeviationInterval; a missing level at
			// any depth throws.
			return ((JSONObject) ((JSONObject) ((JSONObject) json.get("subscription")).get("connection")).get("serviceDays")).getInt("minDeviationInterval");
		} catch (JSONException e) {
			throw new RuntimeException("delay missing");
		}
	}
	
	@Override
	public void setMinDeviationInterval(int delay) {
		loadJson();
		try {
			((JSONObject) ((JSONObject) ((JSONObject) json.get("subscription")).get("connection")).get("serviceDays")).put("minDeviationInterval", delay);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		jsonText=json.toString();
	}
	
	@Override
	public boolean isPrimary() {
		return primary;
	}
	@Override
	public boolean isActive() {
		return active;
	}
	@Override
	public void setPrimary(boolean primary) {
		this.primary=primary;
	}
	@Override
	public boolean hasSelectedDays() {
		// True when any weekday flag is set; in the per-day form a single selected day yields no
		// flags, so the result is then false.
		boolean[] days=getWeekdayFlags();
		for(boolean b:days) {
			if(b) {
				return true;
			}
		}
		return false;
	}
	@Override
	public String getTargetName() {
		return connection.target.getName();
	}
	/**
	 * Parses jsonText afresh and updates the text, and the cached json when it is loaded.
	 */
	@Override
	public void setId(String id) {
		try {
			JSONObject json=(JSONObject) new JSONTokener(jsonText).nextValue();
			((JSONObject) json.get("subscription")).put("id", id);
			jsonText=json.toString();
			// Without this, a later JSON setter would rewrite jsonText from the cached json and
			// lose the new id.
			if(this.json!=null) {
				((JSONObject) this.json.get("subscription")).put("id", id);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
		
	@Override
	public void setName(final String name) {
		this.name=name;
	}
	
	@Override
	public void setSettings(Connection connection) {
		this.settings=connection;
	}
    @Override
    public Connection getSettings() {
        return this.settings;
    }
	@Override
	public void setMinTime(DateTime dateTime) {
		this.minTime = dateTime;
	}
	@Override
	public DateTime getMinTime() {
		return minTime;
	}
	@Override
	public void setTitle(String title) {
		this.title=title;
	}
	@Override
	public String getTitle() {
		return title;
	}
	@Override
	public JourneyRequest getConnection() {
		return connection;
	}

	@Override
	public void setSilent(boolean nosound) {
		loadJson();
		try {
			((JSONObject) json.get("subscription")).put("nosound", nosound);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		jsonText=json.toString();
	}
	
	@Override
	public boolean isSoundDisabled() {
		loadJson();
		try {
			// optBoolean falls back to false when nosound is absent; only a missing subscription
			// object reaches the catch.
			return ((JSONObject) json.get("subscription")).optBoolean("nosound",false);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return false;
	}
	
	@Override
	public String readIdFromJson() {
		loadJson();
		try {
			// Reads jsonText rather than the cached json; the two agree after setId. A missing id
			// gives null.
			return ((JSONObject) ((JSONObject) new JSONTokener(jsonText).nextValue()).get("subscription")).getString("id");
		} catch (JSONException e) {
			return null;
		}
	}
	
	/** lazily parses the subscription JSON and caches the service day data */
	public final void loadJson() {
        // Parsing happens once; after that json is the source of truth and jsonText is derived
        // from it.
        if(json!=null) {
            return;
        }
		try {
            json = (JSONObject) new JSONTokener(jsonText).nextValue();
			JSONObject serviceDays = (JSONObject) ((JSONObject) ((JSONObject) this.json.get("subscription")).get("connection")).get("serviceDays");
            // A null fallback leaves a field null when its key is absent, which is how the two
            // schedule forms are told apart.
            selected=serviceDays.optString("selected",null);
			selectable=serviceDays.optString("selectable",null);
            selectedWeekdays=serviceDays.optString("selectedWeekdays",null);
            // beginDay and endDay are filled only for the per-day form, and stay 0
            // otherwise.
            if(selectedWeekdays==null) {
                beginDay = DateTime.parseIso((String) serviceDays.get("begin")).getDosDays();
                endDay = DateTime.parseIso((String) serviceDays.get("end")).getDosDays();
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void setWeekdayFlags(boolean[] weekdayFlags) {
		loadJson();
        // Weekday form: the first seven flags are written as a '0'/'1' string, e.g.
        // {true,false,true,false,false,false,false} gives 1010000.
        if (this.selectedWeekdays != null) {
            String flags = "";
            for (int i = 0; i < 7; ++i) {
                flags = flags + (weekdayFlags[i] ? "1" : "0");
            }
            this.selectedWeekdays = flags;
            try {
                JSONObject serviceDays = (JSONObject) ((JSONObject) ((JSONObject) json.get("subscription")).get("connection")).get("serviceDays");
                serviceDays.put("selectedWeekdays", flags);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // Per-day form: first checks whether any flag is set at all.
            boolean hasFlags = false;
            for (int i = 0; i < weekdayFlags.length; ++i) {
                if (weekdayFlags[i]) {
                    hasFlags = true;
                }
            }
            String flags = "";
            if (hasFlags) {
                // A day becomes selected only when it is selectable and its weekday flag is set;
                // unselectable days stay 0.
                for (int v = 0; v < this.selectable.length(); ++v) {
                    // Same offset as getWeekdayFlags, e.g. v = 6 with beginDay % 7 = 3 gives 9,
                    // wrapped to 2.
                    int weekday = (v % 7) + (this.beginDay % 7);
                    if (weekday >= 7) {
                        weekday -= 7;
                    }
                    if (this.selectable.charAt(v) == '1' && weekdayFlags[weekday]) {
                        flags = flags + "1";
                    } else {
                        flags = flags + "0";
                    }
                }
            } else {
                // With no flags set, only the request day is kept, e.g. request day 105, beginDay
                // 100 and eight selectable days give 00000100.
                for (int i = 0; i < this.selectable.length(); ++i) { //find connection day
                    flags += (connection.requestTime.getDosDays() == beginDay + i) ? "1" : "0";
                }
            }
            this.selected = flags;
            try {
                JSONObject serviceDays = (JSONObject) ((JSONObject) ((JSONObject) this.json.get("subscription")).get("connection")).get("serviceDays");
                serviceDays.put("selected", flags);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
		// Runs for both branches; the weekday branch leaves selected untouched and the per-day
		// branch leaves selectedWeekdays untouched.
		jsonText=json.toString();
	}
	
	@Override
	public void addMonitorFlags(String extraFlagsCommaSeparated) {
		// Empty input changes nothing and skips parsing.
		if(extraFlagsCommaSeparated.length()==0) {
			return;
		}
		loadJson();
		try {
			JSONObject con=(JSONObject) ((JSONObject) json.get("subscription")).get("connection");
			// The array is created and attached on demand, so the first flag added also creates
			// monitorFlags.
			JSONArray flags=con.optJSONArray("monitorFlags");
			if(flags == null) {
				flags=new JSONArray();
				con.put("monitorFlags", flags);
			}	
			// A flag is appended only if no equal string is present, so adding "a,b,a" to ["a"]
			// gives ["a","b"].
			String[] newFlags = AppUtils.splitByAnyChar(extraFlagsCommaSeparated , ",");
			for(int i=0; i<newFlags.length; ++i) {
				boolean exists=false;
				for(int v=0; v<flags.length(); ++v) {
					if(flags.getString(v).equals(newFlags[i])) {
						exists=true;
					}
				}
				if(!exists) {
					flags.put(flags.length(),newFlags[i]);
				}				
			}
			
		} catch (JSONException e) {
			throw new RuntimeException("json invalid");
		}
		jsonText=json.toString();
	}
	
	@Override
	public boolean hasMonitorFlags(String requiredFlagsCommaSeparated) {
		loadJson();
		try {
			JSONArray flags = ((JSONObject) ((JSONObject) json.get("subscription")).get("connection")).optJSONArray("monitorFlags");
			// No array means no flag is present, even when the required list is empty.
			if(flags == null) {
				return false;
			}
			String[] reqFlags=AppUtils.splitByAnyChar(requiredFlagsCommaSeparated, ",");
			// Every required flag must appear; the first missing one ends the check with false.
			for(int i=0; i<reqFlags.length; ++i) {
				boolean exists=false;
				for(int v=0; v<flags.length(); ++v) {
					if(flags.getString(v).equals(reqFlags[i])) {
						exists=true;
						break;
					}
				}
				if(!exists) {
					return false;
				}
			}
		} catch (JSONException e) {
			throw new RuntimeException("json invalid");
		}
		return true;
	}
	
	@Override
	public void removeMonitorFlags(String remMonitorFlags) {
		loadJson();
		try {
			JSONObject con=(JSONObject) ((JSONObject) json.get("subscription")).get("connection");
			JSONArray flags = con.optJSONArray("monitorFlags");
			if(flags == null) {
				return;
			}
			String[] remFlags=AppUtils.splitByAnyChar(remMonitorFlags, ",");
			// Kept flags are collected in their old order and written into a new array that
			// replaces the old one.
			Vector<String> newFlags=new Vector<String>();
			for(int i=0; i<flags.length(); ++i) {
				boolean disc=false;
				for(int v=0; v<remFlags.length; ++v) {
					if(flags.getString(i).equals(remFlags[v])) {
						disc=true;
					}
				}
				if(!disc) {
					newFlags.add(flags.getString(i));
				}				
			}
			// Removing the last flag deletes the key, which hasMonitorFlags then reports as false.
			if(newFlags.size()==0) {
				con.remove("monitorFlags");
			} else {
				JSONArray newArr=new JSONArray();
				for(int v=0; v<newFlags.size(); ++v) {
					newArr.put(v, newFlags.get(v));
				}
				con.put("monitorFlags", newArr);
			}
			
		} catch (JSONException e) {
			throw new RuntimeException("json invalid");
		}
		jsonText=json.toString();
	}

	@Override
	public String getRoute() {
		return this.route;
	}

	@Override
	public void adjustBefore(DateTime leaveTime, int travelTime, int minTravelTime) {
		// Moves the request time so the window ends at leaveTime: the old request time goes on
		// leaveTime's date, and the gap, clamped between minTravelTime and travelTime, becomes
		// period; request 08:00, leave 09:30, travelTime 60 gives period 60 and request 08:30.
		DateTime arrivalTime = new DateTime(this.connection.requestTime);
		arrivalTime.setField(Calendar.YEAR, leaveTime.getField(Calendar.YEAR));
		arrivalTime.setField(Calendar.MONTH, leaveTime.getField(Calendar.MONTH));
		arrivalTime.setField(Calendar.DAY_OF_MONTH, leaveTime.getField(Calendar.DAY_OF_MONTH));
		// Keeps the start at or before leaveTime, e.g. leave 00:30 with request 23:50 uses the
		// previous evening, a 40-minute gap.
		if(leaveTime.getMinutes()<arrivalTime.getMinutes()) {
			arrivalTime=new DateTime(arrivalTime.getMinutes() - 24*60);
		}
		if(leaveTime.getMinutes() - arrivalTime.getMinutes() > travelTime) {
			this.connection.period=travelTime;
		} else if(leaveTime.getMinutes() - arrivalTime.getMinutes() < minTravelTime) {
			this.connection.period=minTravelTime;
		} else {
			this.connection.period=leaveTime.getMinutes() - arrivalTime.getMinutes();
		}
		// The new request time is leaveTime minus period, so the window always ends exactly at
		// leaveTime.
		this.connection.setRequestTime(new DateTime(leaveTime.getMinutes() - this.connection.period), false);
	}
	@Override
	public void adjustAfter(DateTime departureTime, int travelTime, int minTravelTime) {
		// The old window end, request time plus period, is taken before departureTime becomes the
		// new request time, then moved to departureTime's date.
		DateTime leaveTime = new DateTime(this.connection.requestTime.getMinutes() + this.connection.period);
		this.connection.setRequestTime(departureTime, false);
		leaveTime.setField(Calendar.YEAR, departureTime.getField(Calendar.YEAR));
		leaveTime.setField(Calendar.MONTH, departureTime.getField(Calendar.MONTH));
		leaveTime.setField(Calendar.DAY_OF_MONTH, departureTime.getField(Calendar.DAY_OF_MONTH));
		// An end before the new start moves to the next day, e.g. end 00:20 with departure 23:40
		// gives a 40-minute gap.
		if(leaveTime.getMinutes()<departureTime.getMinutes()) {
			leaveTime=new DateTime(leaveTime.getMinutes() + 24*60);
		}
		// The gap is clamped between minTravelTime and travelTime to give the new period; the
		// request time stays at departureTime.
		if(leaveTime.getMinutes() - departureTime.getMinutes() > travelTime) {
			this.connection.period=travelTime;
		} else if(leaveTime.getMinutes() - departureTime.getMinutes() < minTravelTime) {
			this.connection.period=minTravelTime;
		} else {
			this.connection.period=leaveTime.getMinutes() - departureTime.getMinutes();
		}
	}

	@Override
	public DateTime findNearestSelectedTime(DateTime time) {
		this.loadJson();
        // Candidates are days at the request's time of day; the one closest in minutes to time
        // wins, a tie keeps the earlier candidate, and with no selected day the result stays new
        // DateTime(0).
        int tod=connection.requestTime.getHhmm();
		DateTime bestMatch=new DateTime(0);
        // Weekday form, chosen here by selected being null: checks the fourteen days starting a
        // week before time's day, matching date % 7 against the mask.
        if(selected==null) {
            for (int date = time.getDosDays() - 7; date < time.getDosDays() + 7; ++date) {
                DateTime current = DateTime.fromHhmm(date, tod);
                if (selectedWeekdays.charAt(date % 7) == '1') {
                    if (Math.abs(current.getMinutes() - time.getMinutes()) < Math.abs((bestMatch.getMinutes() - time.getMinutes()))) {
                        bestMatch = current;
                    }
                }
            }
        } else {
            // Per-day form: every selected index is a candidate, however far it lies from time.
            for (int i = 0; i < selected.length(); ++i) {
                // Per-day form: index i is day beginDay + i.
                DateTime current = DateTime.fromHhmm(this.beginDay + i, tod);
                if (this.selected.charAt(i) == '1') {
                    if (Math.abs(current.getMinutes() - time.getMinutes()) < Math.abs((bestMatch.getMinutes() - time.getMinutes()))) {
                        bestMatch = current;
                    }
                }
            }
        }
        return bestMatch;
	}
	@Override
	public Location getOrigin() {
		return null;
	}

	@Override
	public String getAlias() {
		return null;
	}

	@Override
	public DateTime getStartTime() {
		return connection.requestTime;
	}
	@Override
	public DateTime getEndTime() {
		// endDay is 0 unless loadJson read the per-day form.
		return DateTime.fromDosDays(endDay);
	}
	@Override
	public void setConnection(JourneyRequest connection) {
    	this.connection =connection;
	}

	@Override
	public int getServiceType() {
		// Returns 3 when the request spans a positive period, otherwise 2, including when no
		// request is set.
		return (connection != null && connection.period > 0) ? 3 : 2;
	}

	@Override
	public void setDay(DateTime day) {
		this.day=day;
	}

	@Override
	public DateTime getDay() {
		return day;
	}

	@Override
	public DateTime getLatestTime() {
		// End of the request window: request time plus period in minutes.
		return new DateTime(this.connection.requestTime.getMinutes()+this.connection.period);
	}
}
