package app.data;

/**
 * A search result or a part of one (connection list, section, journey): the common type that the
 * result screens are handed.
 */
public interface ResultData {
}
