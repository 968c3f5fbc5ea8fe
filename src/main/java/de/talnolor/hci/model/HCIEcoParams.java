/*
 * Holds the options for the CO2 emission calculation as one settings object, which the annotated
 * serializer reads and writes through its Expose fields. Each field starts with the constant or
 * Boolean its DefaultValue annotation names, so a fresh instance already carries those defaults.
 * Getters and setters only pass values through without checks, so a null that is set is read back
 * unchanged.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.DefaultValue;
import de.talnolor.gson.annotations.Expose;
import de.talnolor.gson.annotations.Extension;

/**
 * Parameter fuer die Berechnung der CO2 Emission
 * 
 */
public class HCIEcoParams {

    /**
     * Auswahl Flugzeugflotte
     * 
     */
    @Expose
    @Extension("NSB.1")
    @DefaultValue("avg")
    public HCIEcoAircraftFleet airFleet = HCIEcoAircraftFleet.AVG;
    /**
     * Autoverbindung als Referenz (default true)
     * 
     */
    @Expose
    @DefaultValue("true")
    public Boolean car = Boolean.TRUE;
    /**
     * Auswahl Stromquelle
     * 
     */
    @Expose
    @Extension("NSB.1")
    @DefaultValue("std")
    public HCIEcoElectricitySource elSrc = HCIEcoElectricitySource.STD;
    /**
     * Inkl. Flugzeugverbindung (default true)
     * 
     */
    @Expose
    @DefaultValue("true")
    public Boolean flt = Boolean.TRUE;
    /**
     * Berechnungsart An-/Abreise
     * 
     */
    @Expose
    @DefaultValue("both")
    public HCIEcoFlightFeeder fltFeed = HCIEcoFlightFeeder.BOTH;
    /**
     * Fuellgrad Flugzeug
     * 
     */
    @Expose
    @DefaultValue("avg")
    public HCIEcoFltLoad fltLoad = HCIEcoFltLoad.AVG;
    /**
     * Optimistische Autoverbindung als Referenz
     * 
     */
    @Expose
    @DefaultValue("false")
    public Boolean optCarST = Boolean.FALSE;
    /**
     * Fuellgrad OEV
     * 
     */
    @Expose
    @DefaultValue("avg")
    public HCIEcoPTLoad ptLoad = HCIEcoPTLoad.AVG;
    /**
     * Fahrzeugklasse
     * 
     */
    @Expose
    @DefaultValue("medium")
    public HCIEcoVehicleClass vhclCls = HCIEcoVehicleClass.MEDIUM;
    /**
     * Antriebsart
     * 
     */
    @Expose
    @DefaultValue("gas_conv")
    public HCIEcoVehicleEngine vhclEng = HCIEcoVehicleEngine.GAS_CONV;
    /**
     * Fuellgrad Fahrzeug
     * 
     */
    @Expose
    @DefaultValue("avg")
    public HCIEcoVehicleLoad vhclLoad = HCIEcoVehicleLoad.AVG;

    /**
     * Auswahl Flugzeugflotte
     * 
     */
    public HCIEcoAircraftFleet getAirFleet() {
        // Hands back the field itself, which holds AVG until a setter or deserialization replaces
        // it.
        return airFleet;
    }

    /**
     * Autoverbindung als Referenz (default true)
     * 
     */
    public Boolean getCar() {
        // This is a boxed Boolean: after setCar(null) it returns null, and unboxing that in a
        // condition throws a NullPointerException.
        return car;
    }

    /**
     * Auswahl Stromquelle
     * 
     */
    public HCIEcoElectricitySource getElSrc() {
        return elSrc;
    }

    /**
     * Inkl. Flugzeugverbindung (default true)
     * 
     */
    public Boolean getFlt() {
        // Starts as TRUE, matching its DefaultValue annotation; the same null caveat as getCar
        // applies.
        return flt;
    }

    /**
     * Berechnungsart An-/Abreise
     * 
     */
    public HCIEcoFlightFeeder getFltFeed() {
        return fltFeed;
    }

    /**
     * Fuellgrad Flugzeug
     * 
     */
    public HCIEcoFltLoad getFltLoad() {
        return fltLoad;
    }

    /**
     * Optimistische Autoverbindung als Referenz
     * 
     */
    public Boolean getOptCarST() {
        // Unlike car and flt, this flag starts as FALSE.
        return optCarST;
    }

    /**
     * Fuellgrad OEV
     * 
     */
    public HCIEcoPTLoad getPtLoad() {
        return ptLoad;
    }

    /**
     * Fahrzeugklasse
     * 
     */
    public HCIEcoVehicleClass getVhclCls() {
        // Starts as MEDIUM, the same value its DefaultValue annotation names.
        return vhclCls;
    }

    /**
     * Antriebsart
     * 
     */
    public HCIEcoVehicleEngine getVhclEng() {
        return vhclEng;
    }

    /**
     * Fuellgrad Fahrzeug
     * 
     */
    public HCIEcoVehicleLoad getVhclLoad() {
        // Like every getter here, this applies no fallback, so a cleared field reads as null and
        // not as AVG.
        return vhclLoad;
    }

    /**
     * Auswahl Flugzeugflotte
     * 
     */
    public void setAirFleet(HCIEcoAircraftFleet value) {
        // There is no validation, so a null here replaces the AVG default rather than restoring
        // it.
        this.airFleet = value;
    }

    /**
     * Autoverbindung als Referenz (default true)
     * 
     */
    public void setCar(Boolean value) {
        this.car = value;
    }

    /**
     * Auswahl Stromquelle
     * 
     */
    public void setElSrc(HCIEcoElectricitySource value) {
        // The constant is stored unchanged; its serialized form comes from the enum's own
        // SerializedName string.
        this.elSrc = value;
    }

    /**
     * Inkl. Flugzeugverbindung (default true)
     * 
     */
    public void setFlt(Boolean value) {
        this.flt = value;
    }

    /**
     * Berechnungsart An-/Abreise
     * 
     */
    public void setFltFeed(HCIEcoFlightFeeder value) {
        // Any constant is accepted, and nothing in this class ties this choice to the value of
        // flt.
        this.fltFeed = value;
    }

    /**
     * Fuellgrad Flugzeug
     * 
     */
    public void setFltLoad(HCIEcoFltLoad value) {
        this.fltLoad = value;
    }

    /**
     * Optimistische Autoverbindung als Referenz
     * 
     */
    public void setOptCarST(Boolean value) {
        // Stored independently of car; this class never checks the two flags against each other.
        this.optCarST = value;
    }

    /**
     * Fuellgrad OEV
     * 
     */
    public void setPtLoad(HCIEcoPTLoad value) {
        this.ptLoad = value;
    }

    /**
     * Fahrzeugklasse
     * 
     */
    public void setVhclCls(HCIEcoVehicleClass value) {
        this.vhclCls = value;
    }

    /**
     * Antriebsart
     * 
     */
    public void setVhclEng(HCIEcoVehicleEngine value) {
        this.vhclEng = value;
    }

    /**
     * Fuellgrad Fahrzeug
     * 
     */
    public void setVhclLoad(HCIEcoVehicleLoad value) {
        // To restore a default, pass that constant again; a null stays null.
        this.vhclLoad = value;
    }

}
