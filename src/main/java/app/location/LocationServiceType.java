/*
 * Names two location service backends, GOOGLE and HUAWEI.
 */
package app.location;

public enum LocationServiceType {
    GOOGLE,
    HUAWEI
}
