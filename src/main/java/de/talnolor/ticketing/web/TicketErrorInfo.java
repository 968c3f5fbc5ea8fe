package de.talnolor.ticketing.web;

/**
 * One error detail that the ticketing backend hands to a failure callback. The callers only pass
 * it on, so it carries no members.
 */
public class TicketErrorInfo {
}
