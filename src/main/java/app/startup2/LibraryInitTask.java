/*
 * Registered as a HIGH task; when the ticketing backend is LIB it requests a TicketAction
 * connector from AppUtils, and on both paths it then calls submit() without waiting for anything
 * else.
 */
package app.startup2;

import app.startup.StartupTask;
import app.startup.TaskSink;
import app.startup.TaskType;
import app.util.AppUtils;
import app.util.TicketAction;

// component dependent behaviours

    public class LibraryInitTask extends StartupTask {
        public LibraryInitTask(TaskSink sink) {
            super(TaskType.HIGH, sink);
        }

        @Override
        public void run() {
            if (AppUtils.isTicketingBackend(AppUtils.TicketingBackend.LIB)) {
                getActivity();
                TicketAction ticketAction = (TicketAction) AppUtils.createTicketingConnector(TicketAction.class);
            }
            submit();
        }
    }
