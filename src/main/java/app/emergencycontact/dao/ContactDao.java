/*
 * Declares no methods; callers cast it to ContactDaoImpl to reach the database and its adapters.
 */
package app.emergencycontact.dao;

public interface ContactDao {
}
