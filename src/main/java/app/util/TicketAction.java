package app.util;

import android.app.Activity;

public abstract class TicketAction {

    /**
     * The activity argument is not stored; BuyTicketAction passes null here.
     */
    public TicketAction(Activity activity) {
    }

    /**
     * Executes this action.
     *
     * @param param
     *            The parameters for this action. Depending on the type of action
     *            different params have to be given.
     */
    public abstract void execute(Object... param);

    public enum TicketChannel
    {

        HANSECOM_HANDY_TICKET,

        WEB,

        TALLATO,

    }
}
