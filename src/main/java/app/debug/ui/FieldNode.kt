package app.debug.ui

/**
 * A field of a build configuration and its value, shown as an entry.
 */
class FieldNode(name: String, value: String) : EntryNode(name, value)
