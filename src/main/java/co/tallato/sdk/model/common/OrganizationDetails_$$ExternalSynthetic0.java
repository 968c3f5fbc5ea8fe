/*
 * Empty public class in the common model package, with no members.
 */
package co.tallato.sdk.model.common;

public class OrganizationDetails_$$ExternalSynthetic0 {}
