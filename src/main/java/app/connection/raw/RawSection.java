/*
 * Exposes one section of a connection in a binary offline plan as a TrainPart, reading the section
 * record's fields through BinaryPlanReader.readShortAt. Only the first or last section of an
 * individual route, as hasRoute decides, gets stops and a track built in the constructor. Field 14
 * of the section record points into the block whose start is the int at offset 62, where a 2-byte
 * point count is followed by 8-byte coordinate pairs and then the stop list. Stop2 entries read
 * their fields from that stop list on each call. Delay, capacity, platform and similar getters
 * return fixed values such as -1.
 */
package app.connection.raw;

import app.hci.HciUtils;
import app.data.Attribute;
import app.data.DepartureInfo;
import app.data.Indexed;
import app.data.LineKey;
import app.data.LineStyleInfo;
import app.data.MessageInfo;
import app.data.Section;
import app.data.SectionStore;
import app.data.SimpleLine;
import app.data.StopEntry;
import app.data.StopSequence;
import app.data.TrainPart;
import app.listener2.RequestListener2;
import app.request.RequestResult;
import app.wrap.ObservableList;
import app.core.data.wrap.StopEntryImpl;
import app.http.TaskFactory;
import app.util.AppUtils;
import app.util2.IconKeyProvider;

import de.talnolor.data.TalnolorDataTypes;
import de.talnolor.data.GeoPoint;
import de.talnolor.data.TalnolorDataTypes.ChangeRating;
import de.talnolor.data.TalnolorDataTypes.IVGisType;

import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

public class RawSection implements TrainPart {
	
	public final BinaryPlanReader data;
	public final int connectionIndex;
	public final int sectionIndex;
	public List<MessageInfo> messages;
	/**
	 * Stays null unless hasRoute held and the section has at least one point.
	 */
	public StopSequence track;
	/**
	 * Null when hasRoute was false, which hasStops tells apart from an empty list.
	 */
	public Vector<StopEntry> stops;
	/**
	 * Offset of the connection's detail record, as resolved in RawConnection's constructor.
	 */
	public final int sectionOffset;

	public final IconKeyProvider resources;
	
	public RawSection(BinaryPlanReader data, int connectionIndex, int sectionIndex, int sectionOffset, IconKeyProvider resources){
		this.data = data;
		this.connectionIndex = connectionIndex;
		this.sectionIndex  = sectionIndex;
		this.sectionOffset = sectionOffset;
		this.resources = resources;
		messages = HciUtils.readMessages(data,connectionIndex,sectionIndex);
		
		if(hasRoute()){
			buildStops();
			buildTrack();
		}
	}
	
	public final void buildTrack(){
		if(getStopCount() == 0)
			return;
		
		Vector<GeoPoint> temp = new Vector<GeoPoint>();
		
		// Field 14 is this section's offset inside the point block.
		int polyStartOfsOfs = data.readShortAt(connectionIndex,sectionIndex,14);
		
		
		
		for(int i=0; i<getStopCount(); i++){
			// Point i sits at block start + field 14 + 2 + i*8; e.g. block 5000, field 14 = 40,
			// point 3 is read at 5066. The second int is passed to GeoPoint first.
			int x = data.readInt(62) + polyStartOfsOfs + 2 + i * 8;
			int y = data.readInt(x+0);
			int z = data.readInt(x+4);
			temp.add(new GeoPoint(z,y));
		}
		
		// getLineKey always builds a SimpleLine, so this cast holds.
		Section s = new Section(temp,(SimpleLine) getLineKey());
		
		StopSequence.Builder b = new StopSequence.Builder().addSection(s);
		
		track = new StopSequence(b);
	}
	
	public final int getStopCount(){
		// A zero start at offset 62 gives zero points without reading field 14.
		if(data.readInt(62) == 0)
			return 0;
		
		int offset = data.readShortAt(connectionIndex, sectionIndex, 14);
		return data.readUShort(data.readInt(62) +  offset + 0);
	}
	
	public final boolean hasStopList() {
		// Bit 0 of the int at offset 66 decides whether the plan carries stop lists at all.
		return (data.readInt(66) & 1) == 1;
	}
	
	public final int getStopsOffset() {
		int endOfs = data.readShortAt(connectionIndex, sectionIndex, 14);
		// The stop list follows the points: block start + field 14 + the 2-byte count + 8 bytes
		// per point.
		return data.readInt(62) + endOfs + 2 + getStopCount() * 8;
	}
	
	public final void buildStops(){
		stops = new Vector<StopEntry>();
		
		if(hasStopList()) {
			int stopCount = 0;
			// The list is read only when the point block exists and field 14 is positive; its
			// first 2 bytes hold the stop count, and each Stop2 covers 12 bytes after them.
			if (hasStopList() && data.readInt(62)>0) {
				int endOfs = data.readShortAt(connectionIndex, sectionIndex, 14);
				if (endOfs>0)
					stopCount = data.readUShort(getStopsOffset() + 0);
			}
			for(int i=0; i<stopCount; i++)
				stops.add(new Stop2(i));
		}
		else {
			// Without stop lists, a non-empty name in field 12 yields a single entry built from
			// that name alone.
			String name = data.readStringAt(connectionIndex, sectionIndex, 12);
			if(name != null && name.length()>0) {
				stops.add(new StopEntryImpl(null,null,name,0,0,0,null));
			}
		}
	}
	
	public String getOperator(){
		return null;
	}
	
	@Override
	public MessageInfo getMessage(int index) {
		return messages.get(index);
	}

	@Override
	public int getMessageCount() {
		return messages.size();
	}

	@Override
	public DepartureInfo getDeparture() {
		return StopLocation.buildDeparture(data,connectionIndex,sectionIndex,sectionOffset);
	}
	
	@Override
	public DepartureInfo getArrival() {
		return StopLocation.buildArrival(data,connectionIndex,sectionIndex, sectionOffset);
	}

	@Override
	public TalnolorDataTypes.ChangeRating getChangeRating() {
		if(!data.isAvailable())
			return TalnolorDataTypes.ChangeRating.NO_INFO;
		
		// Section entries of getEntrySize bytes follow getRecordWidth bytes of the detail record;
		// the rating is the low three bits of the int at byte 8 of this entry, mapped like
		// RawConnection.getChangeRating.
		int rating = data.readInt(sectionOffset + data.getRecordWidth() + sectionIndex * data.getEntrySize() + 8) & 7;

		switch (rating) {
		case 1:
			return TalnolorDataTypes.ChangeRating.IMPOSSIBLE;
		case 2:
			return TalnolorDataTypes.ChangeRating.UNLIKELY;
		case 4:
			return TalnolorDataTypes.ChangeRating.REACHABLE;
		case 5:
			return TalnolorDataTypes.ChangeRating.GUARANTEED;
		default:
			return TalnolorDataTypes.ChangeRating.NO_INFO;
		}
	}
	
	@Override
	public int getDuration() {
		int abfahrtszeit   = data.readShortAt(connectionIndex,sectionIndex,4);
		int umsteigezeit = data.readShortAt(connectionIndex,sectionIndex,0);
		
		// Minutes from field 4 to field 0 of the section record.
		return HciUtils.minutesBetween(abfahrtszeit,umsteigezeit);
	}

	@Override
	public String getName() {
		return null;
	}

	@Override
	public int getChangeDuration() {
		return 0;
	}

	@Override
	public int getDistance() {
		return -1;
	}

	@Override
	public Indexed<Attribute> getAttributes() {
		return new ReaderAttributeList(data,connectionIndex,sectionIndex);
	}

	@Override
	public StopSequence getStopSequence() {
		return track;
	}

	public boolean hasTrack() {
		return track != null;
	}

	@Override
	public Vector<StopEntry> getEntries() {
		return stops;
	}

	public boolean hasStops() {
		return stops != null;
	}

	// Only the first or last section of an individual (walk, bike, car) route has details
	public boolean hasRoute() {
		// Section count read directly from the connection entry (12-byte entries from offset 74,
		// byte 6), as RawConnection.getSectionCount does; getIvGisType may run up to three times
		// here, each time rereading field 8 and possibly the meta table.
		int sectionCount = data.readUShort(connectionIndex * 12 + 74 + 6);
		return (sectionIndex == 0 || sectionIndex == sectionCount-1) &&
				getIvGisType() != TalnolorDataTypes.IVGisType.TRANSFER &&  
				getIvGisType() != TalnolorDataTypes.IVGisType.DEVIATION &&
				getIvGisType() != TalnolorDataTypes.IVGisType.UNKNOWN;
	}

	@Override
	public boolean isCancelled() {
		return false;
	}

	public int getCapacity() {
		return -1;
	}

	public int getArrivalDelay() {
		return -1;
	}

	@Override
	public int getOccupancy() {
		return -1;
	}

	@Override
	public SectionStore getSectionStore() {
		return null;
	}

	@Override
	public void load(TaskFactory taskFactory,RequestListener2 request) {
		// No request is made; the listener is answered at once on the calling thread with an
		// UNKNOWN error and an empty message.
		request.onRequest(new RequestResult(RequestResult.ErrorCode.UNKNOWN, "", null));
	}

	@Override
	public void setEntries(Vector<StopEntry> stops) {
		this.stops = stops;
	}

	@Override
	public void setStopSequence(StopSequence track) {
		this.track = track;
	}

	public boolean hasDayChange(boolean includeWeekDay) {
		return false;
	}

	@Override
	public boolean isSubscribed() {
		return false;
	}

	@Override
	public TalnolorDataTypes.IVGisType getIvGisType() {
		// Field 8 of the section record: 3 is a transfer, 4 a deviation, 1 an individual route
		// whose mode comes from GisRoutingType; every other value, including the 2 that
		// RawConnection turns into a Departure, is UNKNOWN.
		int gistype = data.readShortAt(connectionIndex, sectionIndex, 8);
		if(gistype == 3)
			return TalnolorDataTypes.IVGisType.TRANSFER;
		else if(gistype == 1) {
			Hashtable<String,String> metaData = data.readTableByIndex(connectionIndex,sectionIndex);

			String gisRoutingType = "";
			if(metaData != null && metaData.containsKey("GisRoutingType")){
				gisRoutingType = metaData.get("GisRoutingType");
				switch (gisRoutingType) {
					case "FOOT":
						return TalnolorDataTypes.IVGisType.WALK;
					case "BIKE":
						return TalnolorDataTypes.IVGisType.BIKE;
					case "CAR":
						return TalnolorDataTypes.IVGisType.CAR;
				}
			}
			// A type 1 section with no meta table or an unmatched GisRoutingType counts as
			// walking.
			return TalnolorDataTypes.IVGisType.WALK;
		} else if (gistype == 4)
			return TalnolorDataTypes.IVGisType.DEVIATION;

		return TalnolorDataTypes.IVGisType.UNKNOWN;
	}

	@Override
	public LineKey getLineKey() {
		Hashtable<String,String> metaData = data.readTableByIndex(connectionIndex,sectionIndex);

		String label = "";
		// An Icon entry in the section's meta table wins; otherwise the name of the IVGisType is
		// looked up through the provider, and an unknown key yields an empty label.
		if(metaData != null && metaData.containsKey("Icon")){
			label = metaData.get("Icon");
		} else {
			label = resources.findIconKey(getIvGisType().toString());
			if(label == null) label = "";
		}

		String direction = "";
		return new SimpleLine(label, direction, null, AppUtils.getLineStyle(this));
	}

	public LineStyleInfo getLineInfo() {
		// Builds a new SimpleLine on each call, rereading the meta table; getLineStyle does the
		// same.
		return (SimpleLine) getLineKey();
	}

	public int getDepartureDelay() {
		return -1;
	}

	@Override
	public LineStyleInfo getLineStyle() {
		return (SimpleLine) getLineKey();
	}

	/** The offline plan gives no platform or track index. */
	@Override
	public int getPlatformIndex() {
		return -1;
	}

	@Override
	public int getTrackIndex() {
		return -1;
	}

	@Override
	public boolean isHidden() {
		Hashtable<String,String> metaData = data.readTableByIndex(this.connectionIndex,this.sectionIndex);
		// Hidden only when the meta table's Hide entry is exactly "1".
		if(metaData != null && metaData.containsKey("Hide")) {
			String hide = metaData.get("Hide");
			return hide != null && hide.equals("1");
		}
		return false;
	}

	/**
	 * Reads one 12-byte entry of the section's stop list on each call, recomputing getStopsOffset
	 * each time; 2-byte fields at bytes 0, 2, 4, 6 and 8 hold the code's string offset, arrival
	 * time, departure time, name string offset and platform string offset.
	 */
	public class Stop2 implements StopEntry {
		
		public final int index;
		
		public Stop2(int index){
			this.index = index;
		}

		@Override
		public String getCode() {
			// Entries start 2 bytes past the stop list offset, after its count; e.g. stop 2 begins
			// at list + 26.
			int y = data.readUShort(getStopsOffset() + 2 + index * 12 + 0);
			return data.readString(y);
		}

		public int getArrivalTime() {
			return data.readUShort(getStopsOffset() + 2 + index * 12 + 2);
		}

		public int getDepartureTime() {
			return data.readUShort(getStopsOffset() + 2 + index * 12 + 4);
		}

		@Override
		public String getName() {
			int y = data.readUShort(getStopsOffset() + 2 + index * 12 + 6);
			String s = data.readString(y);
			// A stored "---" is returned as null, as in getPlatform.
			return "---".equals(s) ? null : s;
		}

		public String getPlatform() {
			int y = data.readUShort(getStopsOffset() + 2 + index * 12 + 8);
			String s = data.readString(y);
			return "---".equals(s) ? null : s;
		}

		@Override
		public int getDistance() {
			return 0;
		}

		/** The plan's stop list holds no rank, load or description. */
		@Override
		public int getRank() {
			return 0;
		}

		@Override
		public int getLoad() {
			return 0;
		}

		@Override
		public String getDescription() {
			return null;
		}

		@Override
		public Indexed<Attribute> getAttributes() {
			return new ObservableList<>();
		}

		@Override
		public MessageInfo getMessage(int index) {
			return null;
		}

		@Override
		public int getMessageCount() {
			return 0;
		}
	}
}
