/*
 * Wraps one connection of a binary offline plan, read through a BinaryPlanReader, as a Connection.
 * The constructor resolves the offset of the connection's detail record, loads its messages and
 * builds one section object per section: a Departure where the section's type field is 2, a
 * RawSection otherwise, all sharing the same reader and detail offset. Many getters read fixed
 * offsets on every call, either from the connection's 12-byte entry in the table at offset 74 or
 * from the detail record at baseOffset. Checksums are computed on first use and cached, and
 * setSelectedIndex pushes a chosen day into every Departure section.
 */
package app.connection.raw;

import app.hci.HciUtils;
import app.data.Connection;
import app.data.ConnectionPart;
import app.data.DateTime;
import app.data.DepartureInfo;
import app.data.Journey;
import app.data.Measure;
import app.data.MessageInfo;
import app.data.Sot;
import app.data.TariffInfo;
import app.data.TimeRange;
import app.data.TrainPart;
import app.wrap.CalendarModel;
import app.wrap.EcoRating;
import app.util2.IconKeyProvider;

import de.talnolor.data.TalnolorDataTypes;
import de.talnolor.data.TalnolorDataTypes.Alternatives;
import de.talnolor.data.TalnolorDataTypes.ChangeRating;
import de.talnolor.data.TalnolorDataTypes.ConnectionChecksumType;
import de.talnolor.data.TalnolorDataTypes.ConnectionErrorType;
import de.talnolor.data.TalnolorDataTypes.ConnectionGisType;
import de.talnolor.data.TalnolorDataTypes.ProblemState;
import de.talnolor.data.TalnolorDataTypes.ReservationState;
import de.talnolor.data.TalnolorDataTypes.SubscriptionState;

import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

public class RawConnection implements Connection {
	
	/**
	 * Position of this connection in the plan's connection table; it addresses the 12-byte entry,
	 * the 2-byte lookup slot and the day bits of this connection.
	 */
	public int index;
	public BinaryPlanReader data;
	public Vector<ConnectionPart> sections;
	/**
	 * DOS day chosen through setSelectedIndex, or -1 while none is chosen, in which case
	 * getDepartureDate searches the day bits instead.
	 */
	public int selectedIndex = -1;
	
	/**
	 * Caches for getChecksum and getChecksumAnyDay; null until first computed.
	 */
	public String checksum = null;
	public String anydayChecksum = null;
	
	public List<MessageInfo> messages;
	/**
	 * Offset of this connection's detail record, or 0 when the plan or this connection has none;
	 * it starts as the reader's base and is resolved in the constructor.
	 */
	public int baseOffset;
	
	public RawConnection(BinaryPlanReader data, int connectionIndex, IconKeyProvider iconKeys){
		this.data = data;
		this.index = connectionIndex;
		this.baseOffset = data.getBaseOffset();
		
		// Resolve the detail record of this connection; 0 if it has none
		if(baseOffset > 0) {
			int recordCount = data.getRecordCount();
			// One 2-byte relative offset per connection follows recordCount bytes after the base;
			// e.g. base 1000, 20 records, connection 3 reads at 1026. A zero entry means there is
			// no detail record.
			int rel = data.readUShort(baseOffset + recordCount + connectionIndex * 2);
			if(rel != 0)
				baseOffset = baseOffset + rel;
			else
				baseOffset = 0;
		}
		
		// Section index -1 is passed here, where each RawSection passes its own section index.
		messages = HciUtils.readMessages(data,connectionIndex,-1);
		
		sections = new Vector<ConnectionPart>();
		
		// getSectionCount rereads the plan on each pass. Field 8 of the section record equal to 2
		// gives a Departure; every other value, including the 1, 3 and 4 that
		// RawSection.getIvGisType maps, gives a RawSection.
		for(int i=0; i<getSectionCount(); i++){
			if(data.readShortAt(connectionIndex,i,8) == 2)
				sections.add(new Departure(data,connectionIndex,i,baseOffset,iconKeys));
			else
				sections.add(new RawSection(data,connectionIndex,i,baseOffset,iconKeys));
		}
	}
	
	@Override
	public DepartureInfo getArrivalStop() {
		// The connection's arrival is the arrival of its last section; with zero sections this
		// passes -1.
		int last = getSectionCount()-1;
		return StopLocation.buildArrival(data,index,last,baseOffset);
	}

	@Override
	public DepartureInfo getDepartureStop() {
		return StopLocation.buildDeparture(data,index,0,baseOffset);
	}

	@Override
	public boolean isImpAttrAvailable() {
		int offset = data.getLookupOffset();
		if(offset == 0)
			return false; //Versuche erst gar nicht das Lookup Rec zubekommen, wenn es nicht existiert
		// Each connection's 2-byte lookup slot holds the offset of its key/value record; the flag
		// is true only when HighPriorityAttr is exactly "1".
		offset = data.readUShort(offset + index*2);
		String s = data.getValueForKey(offset,"HighPriorityAttr");
		return "1".equals(s);
	}

	@Override
	public TalnolorDataTypes.Alternatives getAlternativesState() {
		if(!data.isAvailable())
			return TalnolorDataTypes.Alternatives.NO_ALTERNATIVE;
		
		// Bits 8 to 15 of the first int of the detail record: 1 means it has alternatives, 2 that
		// it is one, any other value, such as 0x0300, gives NO_ALTERNATIVE.
		int value = data.readInt(baseOffset) & 0xff00;
		
		if(value == 1<<8)
			return TalnolorDataTypes.Alternatives.HAS_ALTERNATIVE;
		else if(value == 2<<8)
			return TalnolorDataTypes.Alternatives.IS_ALTERNATIVE;
		
		return TalnolorDataTypes.Alternatives.NO_ALTERNATIVE;
	}

	
	@Override
	public int getMessageCount() {
		return messages.size();
	}

	@Override
	public MessageInfo getMessage(int index) {
		return messages.get(index);
	}


	@Override
	public Sot getSot() {
		return null;
	}

	@Override
	public String getId() {
		
		int offset = data.getLookupOffset();
		if(offset == 0)
			return null; //Versuche erst gar nicht das Lookup Rec zubekommen, wenn es nicht existiert
		// Same lookup slot as isImpAttrAvailable, read under the ConnectionId key.
		offset = data.readUShort(offset + index*2);
		return data.getValueForKey(offset,"ConnectionId");
	}

	@Override
	public String getReconstructionKey() {
		return null;
	}

	@Override
	public TalnolorDataTypes.ConnectionErrorType getError() {
		return TalnolorDataTypes.ConnectionErrorType.OK;
	}

	/** The offline plan knows no real time and no search on trip. */
	@Override
	public boolean isSotAllowed() {
		return false;
	}

	@Override
	public boolean isReservable() {
		return false;
	}

	@Override
	public TalnolorDataTypes.ProblemState getProblemState() {
		if(!data.isAvailable())
			return TalnolorDataTypes.ProblemState.INTIME;

		// Low byte of the same int getAlternativesState reads: 1 maps to TOOLATE, 2 and 4 both to
		// CANCEL, all else to INTIME.
		int value = data.readInt(baseOffset) & 0xff;
			
		if(value == 2)
			return TalnolorDataTypes.ProblemState.CANCEL;
		else if(value == 1)
			return TalnolorDataTypes.ProblemState.TOOLATE;
		else if(value == 4)
			return TalnolorDataTypes.ProblemState.CANCEL;
		else
			return TalnolorDataTypes.ProblemState.INTIME;
	}

	@Override
	public TalnolorDataTypes.ConnectionGisType getGisType() {
		
		// A single section that is a TrainPart is a pure individual route: its GisRoutingType
		// picks walk, bike or car, while a missing table or any other value gives UNKNOWN.
		if(getSectionCount()==1 && (getSection(0) instanceof TrainPart)) {
		
			Hashtable<String,String> metaData = data.readTableByIndex(index,0);
		
			if(metaData != null){
				if(metaData.containsKey("GisRoutingType")){
					String gisRoutingType = metaData.get("GisRoutingType");
					if(gisRoutingType.equals("FOOT"))
						return TalnolorDataTypes.ConnectionGisType.WALKONLY;
					else if (gisRoutingType.equals("BIKE"))
						return TalnolorDataTypes.ConnectionGisType.BIKEONLY;
					else if (gisRoutingType.equals("CAR"))
						return TalnolorDataTypes.ConnectionGisType.CARONLY;
				}
			}
			
			return TalnolorDataTypes.ConnectionGisType.UNKNOWN;
		}
		// With a TrainPart at either end, both end sections are read and CAR or P+R at either end
		// outranks BIKE, which outranks walking; e.g. first BIKE, last P+R gives WITHCAR.
		if ((getSection(0) instanceof TrainPart) || (getSection(getSectionCount()-1) instanceof TrainPart) ) {
			Hashtable<String,String> metaData = data.readTableByIndex(index,0);
			
			boolean bike = false;
			
			boolean car = false;
			
			if(metaData != null){
				if(metaData.containsKey("GisRoutingType")){
					String gisRoutingType = metaData.get("GisRoutingType");
					if (gisRoutingType.equals("BIKE"))
						bike = true;
					else if (gisRoutingType.equals("CAR")
							|| gisRoutingType.equals("P+R"))
						car = true;
				}
			}
			
			metaData = data.readTableByIndex(index,getSectionCount()-1);

			if(metaData != null){
				if(metaData.containsKey("GisRoutingType")){
					String gisRoutingType = metaData.get("GisRoutingType");
					if (gisRoutingType.equals("BIKE"))
						bike = true;
					else if (gisRoutingType.equals("CAR")
							|| gisRoutingType.equals("P+R"))
						car = true;
				}
			}
			
			if(car)
				return TalnolorDataTypes.ConnectionGisType.WITHCAR;
			else if(bike)
				return TalnolorDataTypes.ConnectionGisType.WITHBIKE;
			else
				return TalnolorDataTypes.ConnectionGisType.WITHWALK;
		}
		// Neither end being a TrainPart also yields WITHWALK.
		return TalnolorDataTypes.ConnectionGisType.WITHWALK;
	}

	@Override
	public ConnectionPart getSection(int index) {
		return sections.get(index);
	}


	

	@Override
	public DateTime getDepartureDate(){
		
		if(selectedIndex == -1){
			// Offsets 40 and 42 hold the first and last DOS day of the plan, both inclusive, so
			// days 100 to 106 give a range of 7.
			int from = data.readUShort(40);
			
			int to = data.readUShort(42);
			
			int tageRange = to - from + 1;
			
			int index = 0;
			
			// First day on which the connection runs
			while(index < tageRange){
				if(data.isBitSet(this.index,index))
					break;
				index ++;
			}
			
			// No set bit in the range means no day on which the connection runs, so the result is
			// null.
			if(index >= tageRange)
				return null;
			else
				return DateTime.fromDosDays(from + index);
		}
		else{
			// selectedIndex holds a DOS day number itself, not a position within the plan's range.
			return DateTime.fromDosDays(selectedIndex);
		}

	}
	
	@Override
	public int getSectionCount(){
		// Connection entries are 12 bytes each from offset 74; the section count is the unsigned
		// short at byte 6, so connection 2 reads offset 104.
		int recordSize = 12;
		int recordOffset = 74;
		return data.readUShort(index * recordSize + recordOffset + 6);
	}
	
	/**
	 * @return Index der Verbindung im Block
	 */
	public int getIndex(){
		return index;
	}
	
	/**
	 * Expects a DOS day number; it is copied into every Departure section so they report the same
	 * day, while RawSection parts are left as they are.
	 */
	public void setSelectedIndex(int index){
		this.selectedIndex = index;
		for (ConnectionPart cp : sections) {
			if(cp instanceof Departure) {
				Departure d = (Departure) cp;
				d.dosDays = index;
			}
		}
	}
	
	@Override
	public int getSortValue(){
		return -1;
	}

	@Override
	public boolean equals(Object other) {
		if(this == other)
			return true;
		if(!(other instanceof Connection))
			return false;
		
		// Equal checksums make two connections equal even across Connection implementations;
		// without a checksum only identity counts.
		if(getChecksum() != null)
			return getChecksum().equals(((Connection)other).getChecksum());
		else
			return super.equals(other);
	}

	@Override
	public int hashCode() {
		// Matches equals: the checksum when there is one, otherwise identity.
		String cs = getChecksum();
		if(cs != null)
			return cs.hashCode();
		else
			return super.hashCode();
	}

	/** The offline plan marks no bad section. */
	@Override
	public int getBadElementIndex() {
		return -1;
	}

	/** The offline plan holds no usable time at the destination. */
	@Override
	public int getUsableTime() {
		return 0;
	}

	public int getDetailCode() {
		if(!data.isAvailable())
			return -1;
		// Unsigned short at byte 4 of the detail record; 0xffff is mapped to -1, the same result
		// as an unavailable plan.
		int jpg = data.readUShort(baseOffset + 4);
		if(jpg == 0xffff)
			return -1;
		return jpg;
	}
	
	@Override
	public Measure getEcoInfo() {
		return new EcoRating();
	}

	@Override
	public void setTariff(TariffInfo tariff) {}

	@Override
	public TariffInfo getTariff() { return null; }

	@Override
	public String getChecksum() {
		if(checksum != null)
			return checksum;
		
		// A null result is not cached and is recomputed on the next call.
		checksum = HciUtils.computeChecksum(this,TalnolorDataTypes.ConnectionChecksumType.NORMAL);
		
		return checksum;
	}

	@Override
	public String getChecksumAnyDay() {
		if(anydayChecksum != null)
			return anydayChecksum;
		
		anydayChecksum = HciUtils.computeChecksum(this,TalnolorDataTypes.ConnectionChecksumType.ANYDAY);
		
		return anydayChecksum;
	}

	@Override
	public int getDistance() {
		return 0;
	}

	@Override
	public int getHint() {
		
		// Section index -1 reads the connection's own meta table; a missing or non-numeric
		// HintCode gives 0.
		Hashtable<String,String> metaData = data.readTableByIndex(index,-1);
		
		if(metaData != null && metaData.containsKey("HintCode")){
			try {
				return Integer.parseInt(metaData.get("HintCode"));
			} catch (Exception e) {
			}
		}
		
		return 0;
	}

	@Override
	public TalnolorDataTypes.ChangeRating getChangeRating() {
		if(!data.isAvailable())
			return TalnolorDataTypes.ChangeRating.NO_INFO;
		
		// Low three bits of the int at byte 8 of the detail record: 1 impossible, 2 unlikely, 4
		// reachable, 5 guaranteed, and 0, 3, 6 or 7 no info.
		int rating = data.readInt(baseOffset + 8) & 7;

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
	public int getTransferCount() {
		int recordSize = 12;
		int recordOffset = 74;
		// Byte 8 of the connection's 12-byte entry; getDuration reads byte 10 of the same entry.
		return data.readUShort(index * recordSize + recordOffset + 8);
	}

	@Override
	public int getDuration() {
		int recordSize = 12;
		int recordOffset = 74;
		return data.readUShort(index * recordSize + recordOffset + 10);
	}

	@Override
	public TalnolorDataTypes.ReservationState getReservationState() {
		return TalnolorDataTypes.ReservationState.UNKNOWN;
	}

	@Override
	public TalnolorDataTypes.SubscriptionState getSubscriptionState() {
		// YES when the count of subscribed parts equals the count of Journey parts, e.g. 2 of 2; 1
		// of 2 gives PARTIAL and 0 gives NO.
		int numSections = getSectionCount();
		int numTrainParts = 0;
		int numSubscribedSections = 0;

		for (int i = 0; i < numSections; i++) {
			ConnectionPart part = getSection(i);
			if (part instanceof Journey){
				numTrainParts++;
			}
			if (part.isSubscribed()) {
				numSubscribedSections++;
			}
		}

		if(numSubscribedSections == 0)
			return TalnolorDataTypes.SubscriptionState.NO;
		else if(numSubscribedSections == numTrainParts)
			return TalnolorDataTypes.SubscriptionState.YES;
		else
			return TalnolorDataTypes.SubscriptionState.PARTIAL;
	}

	@Override
	public TimeRange getOperatingDays(){

		DateTime begin = null;
		DateTime end = null;

		// FPBegin and FPEnd from the plan's meta table, parsed as ISO dates, take precedence;
		// either one missing falls back to the DOS day at offset 40 or 42.
		Hashtable<String,String> metaData = data.getMetaData();

		if(metaData != null){
			if(metaData.containsKey("FPBegin")){
				String dateBegin = metaData.get("FPBegin");
				begin = DateTime.parseIso(dateBegin);
			}

			if(metaData.containsKey("FPEnd")){
				String dateEnd = metaData.get("FPEnd");
				end = DateTime.parseIso(dateEnd);
			}
		}

		if(begin == null)
			begin = DateTime.fromDosDays(data.readUShort(40));

		if(end == null)
			end = DateTime.fromDosDays(data.readUShort(42));

		int recordSize = 12;
		int recordOffset = 74;

		// Byte 0 of the connection entry is added as a byte offset to the label table start, the
		// int at offset 32; the unsigned short found there is the string offset of the label.
		int revValueCalcIndex = data.readUShort(index * recordSize + recordOffset);

		int labelOffset = data.readInt(32);

		int offPool = data.readUShort(revValueCalcIndex + labelOffset);

		String label = data.readString(offPool);

		String flags = null;
		int lookupOffset = data.getLookupOffset();
		int offset;
		if(lookupOffset != 0) {
			offset = data.readUShort(lookupOffset + index*2);
			Hashtable<String,String> table = data.readTable(offset);

			if(table != null && table.containsKey("ServiceBits")) {
				// Hex digits expanded to four day flags each
				String s = table.get("ServiceBits");
				char[] val = new char[s.length()*4];
				for (int i = 0; i < s.length(); i++) {
					// Each hex digit is padded to four binary digits, high bit first; e.g. "A3"
					// becomes 10100011.
					String bs = Integer.toBinaryString(Integer.parseInt(String.valueOf(s.charAt(i)), 16));
					while (bs.length() < 4)
						bs = '0'+bs;
					for (int j = 3; j >= 0; j--) {
						val[i*4+j] = bs.charAt(j);
					}
				}
				flags = new String(val);
				// Keeps one flag per day from begin to end inclusive; 30 days take 8 hex digits,
				// i.e. 32 flags, of which the last 2 are dropped.
				flags = flags.substring(0, end.getDosDays() - begin.getDosDays() + 1);
			}
			else {
				// Fallback: day flags from the plan's bit field
				int from = data.readUShort(40);
				int to = data.readUShort(42);
				StringBuffer flagsBuffer = new StringBuffer();
				// One flag per plan day, '1' where the connection's day bit is set, with the last
				// day included.
				for(int i = 0; i <= to - from; i++) {
					if(data.isBitSet(index, i))
						flagsBuffer.append('1');
					else
						flagsBuffer.append('0');
				}
				flags = flagsBuffer.toString();
			}
		}

		// flags stays null when the plan has no lookup table.
		return new CalendarModel(begin, end, flags, label);
	}

}
