/*
 * Data object for one traveller profile, holding an HCITariffTravellerProfileType, an
 * HCITariffTravellerProfileDisabledType and the Integers redtnCard and age, with plain getters and
 * setters.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.DefaultValue;
import de.talnolor.gson.annotations.Expose;
import de.talnolor.gson.annotations.Extension;

public class HCITariffTravellerProfile {

    @Expose
    public HCITariffTravellerProfileType type;
    /**
     * disabledType has no default and stays null unless set, unlike the two Integers below.
     */
    @Expose
    @Extension("IR.1")
    public HCITariffTravellerProfileDisabledType disabledType;
    @DefaultValue("0")
    @Expose
    public Integer redtnCard;
    @DefaultValue("0")
    @Expose
    public Integer age;
    {
        // Both Integers start at 0 to match their @DefaultValue("0"), so getAge returns 0 rather
        // than null on a new profile; setAge(null) can still make it null.
        redtnCard = 0;
        age = 0;
    }

    public HCITariffTravellerProfile() {

    }

    public Integer getAge() {
        return age;
    }

    public HCITariffTravellerProfileDisabledType getDisabledType() {
        return disabledType;
    }

    public Integer getRedtnCard() {
        return redtnCard;
    }

    public HCITariffTravellerProfileType getType() {
        return type;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public void setDisabledType(HCITariffTravellerProfileDisabledType disabledType) {
        this.disabledType = disabledType;
    }

    public void setRedtnCard(Integer redtnCard) {
        this.redtnCard = redtnCard;
    }

    public void setType(HCITariffTravellerProfileType type) {
        this.type = type;
    }

}
