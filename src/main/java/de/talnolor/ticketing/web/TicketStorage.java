/*
 * Keeps the tickets as a JSON list under the key "ticketData" and shares one instance for all
 * callers. The list is read from the store once, on first use through ensureLoaded. After that,
 * every change is made to the in-memory list and written back whole by saveTickets. The list
 * methods are synchronized on the instance. getTickets returns a new list, but it holds the same
 * Ticket objects.
 */
package de.talnolor.ticketing.web;

import app.storage.KeyValueStore;
import app.storage.Storage;

import de.talnolor.gson.Gson;
import de.talnolor.gson.GsonBuilder;
import de.talnolor.gson.reflect.TypeToken;
import de.talnolor.ticketing.Ticket;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Storage of tickets as JSON in the "tickets" key value store.
 */
public class TicketStorage {

    public static final Type TICKET_LIST_TYPE = new TypeToken<List<Ticket>>() {
    }.getType();

    public final KeyValueStore store = Storage.openStore("tickets");
    public final Gson gson = new GsonBuilder().create();
    public static TicketStorage instance;
    public List<Ticket> tickets;

    /**
     * Created on the first call; later calls return that same instance.
     */
    public static TicketStorage getInstance() {
        if (instance == null) {
            instance = new TicketStorage();
        }
        return instance;
    }

    public synchronized List<Ticket> getTickets() {
        ensureLoaded();
        return new ArrayList<>(tickets);
    }

    public final synchronized void ensureLoaded() {
        if (tickets == null) {
            // With no stored entry, loading starts from an empty list rather than null.
            if (store.contains("ticketData")) {
                tickets = gson.fromJson(store.getString("ticketData"), TICKET_LIST_TYPE);
            } else {
                tickets = new ArrayList<>();
            }
        }
    }

    public final synchronized void saveTickets() {
        if (this.tickets != null) {
            store.putString("ticketData", gson.toJson(tickets));
        }
    }

    public synchronized Ticket findTicketById(String ticketId) {
        ensureLoaded();
        for (Ticket ticket : tickets) {
            // ticketId must not be null, and a stored ticket with a null id never matches.
            if (ticketId.equals(ticket.getId())) {
                return ticket;
            }
        }
        return null;
    }

    public synchronized void insert(Ticket ticket) {
        ensureLoaded();
        // A duplicate id throws before anything is added or saved.
        if (findTicketById(ticket.getId()) != null) {
            throw new IllegalArgumentException("Duplicate id " + ticket.getId());
        }
        tickets.add(ticket);
        saveTickets();
    }

    /**
     * Removes every ticket with this id and saves even when none matched.
     */
    public synchronized void removeTicketById(String ticketId) {
        ensureLoaded();
        Iterator<Ticket> iterator = tickets.iterator();
        while (iterator.hasNext()) {
            if (ticketId.equals(iterator.next().getId())) {
                iterator.remove();
            }
        }
        saveTickets();
    }

    /**
     * Replaces only the first ticket with the same id. An unknown id changes nothing and causes no
     * save. The given ticket's id must not be null.
     */
    public synchronized void update(Ticket ticket) {
        ensureLoaded();
        for (int i = 0; i < tickets.size(); i++) {
            if (ticket.getId().equals(tickets.get(i).getId())) {
                tickets.set(i, ticket);
                saveTickets();
                return;
            }
        }
    }

}
