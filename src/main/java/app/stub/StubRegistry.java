/*
 * Creates one instance of each stub when the class is first used. The stubs read these fields only
 * inside methods, so construction does not depend on field order.
 */
package app.stub;

// Shared placeholder instances that the stubs return to each other
public class StubRegistry
{
	public static StubTrip trip = new StubTrip();
	public static StubStation station = new StubStation();
	public static StubRoute route = new StubRoute();
	public static StubList attributes = new StubList();
	public static StubSection sampleData = new StubSection();
	public static StubVehicle journey = new StubVehicle();
	public static StubStopInfo line = new StubStopInfo();
	public static StubTariffs tariff = new StubTariffs();
	public static StubPrivacyNotice tariffProducts = new StubPrivacyNotice();
}
