/*
 * Identity of an HCI journey, which can be serialized: its key is the journey id string and its
 * kind is HCI.
 */
package app.journey;

import app.data.Identity;

import java.io.Serializable;

public class HciJourneyId extends Identity implements Serializable {
    public static final long serialVersionUID = -8863292072543280747L;
    public String journeyId;

    public HciJourneyId(String journeyId) {
        this.journeyId = journeyId;
    }

    @Override
    public String getKey() {
        return this.journeyId;
    }

    @Override
    public Kind getKind() {
        return Kind.HCI;
    }
}
