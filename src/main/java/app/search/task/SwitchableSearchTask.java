/*
 * Wraps a primary and a fallback task and sends createResult and execute to whichever one is
 * active. Each wrapped task gets a SwitchBroadcaster, created here so it forwards to this
 * wrapper's listeners, and its isActive is true only for the active task, so results from the
 * other task are dropped. Forwarding and switchTo both lock this wrapper.
 */
package app.search.task;

import app.request.RequestResult;

public class SwitchableSearchTask extends SearchTask
{
    public final SearchTask primaryTask, fallbackTask;
    public SearchTask activeTask;

    public class SwitchBroadcaster extends ResultBroadcaster
    {
        public final SearchTask task;

        public SwitchBroadcaster(SearchTask task)
        {
            this.task = task;
        }

        @Override
        public boolean isActive()
        {
            return task == activeTask;
        }
    }

    public SwitchableSearchTask(SearchTask primary, SearchTask secondary)
    {
        primaryTask = primary;
        fallbackTask = secondary;
        activeTask = primary;
        primary.addListener(new SwitchBroadcaster(primary));
        secondary.addListener(new SwitchBroadcaster(secondary));
    }

    /**
     * If the target's createResult is an error, it is returned and nothing is switched. If the
     * target is already active, nothing is cancelled; for example, with the fallback active,
     * switchTo(true) just returns the result. Otherwise the current task's executor is cancelled
     * before the switch.
     */
    public synchronized RequestResult switchTo(boolean useFallback)
    {
        SearchTask task = useFallback ? fallbackTask : primaryTask;
        RequestResult result = task.createResult();
        if (result.isError()) {
            return result;
        }

        if (useFallback == (activeTask == fallbackTask)) {
            return result;
        }
        activeTask.getExecutor().cancel();
        activeTask = useFallback ? fallbackTask : primaryTask;
        return result;
    }

    @Override
    public RequestResult createResult()
    {
        return activeTask.createResult();
    }

    @Override
    public void execute()
    {
        activeTask.execute();
    }
}
