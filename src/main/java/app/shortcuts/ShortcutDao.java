package app.shortcuts;

/**
 * Marker type for the shortcut candidate store; the queries live in {@link ShortcutDaoImpl}.
 */
public interface ShortcutDao {
}
