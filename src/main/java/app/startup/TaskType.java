package app.startup;

/**
 * Kinds of start-up tasks, in the order in which a TaskSink runs them: a task of an earlier kind
 * runs before one of a later kind.
 */
public enum TaskType {
    HIGH,
    PERMISSION_CHECK,
    OPT_IN,
    WHATS_NEW,
    TUTORIAL,
    SMART_REVIEW,
    LOCATION_PREFETCH,
    LOCATION_HISTORY_SYNC,
    NORMAL,
    LOW
}
