/*
 * A sequence of map sections built through Builder; getPoints joins every section's points, in
 * section order, into one vector.
 */
package app.data;

import de.talnolor.data.GeoPoint;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public final class StopSequence {
    public final List<Section> sections;

    public StopSequence(Builder builder) {
        // Name, description and reservations are read from the builder but not kept. Only the
        // sections list is kept, and it is the builder's own list, so sections added to the
        // builder later appear here too.
        List<Section> section = Builder.getSections(builder);
        String name = Builder.getName(builder);
        String description = Builder.getDescription(builder);
        List<Reservation> reservations = Builder.getReservations(builder);
        this.sections = section;
    }

    public static class Builder {
        public String description;
        public String name;
        public List<Reservation> reservations;
        public List<Section> sections = new ArrayList();

        public Builder() {
            new Vector<>();
        }

        public static List<Section> getSections(Builder builder) {
            return builder.sections;
        }

        public static String getName(Builder builder) {
            return builder.name;
        }

        public static String getDescription(Builder builder) {
            return builder.description;
        }

        public static List<Reservation> getReservations(Builder builder) {
            return builder.reservations;
        }

        public Builder addSection(Section section) {
            // Null sections are skipped, so the list holds no nulls; the builder is returned for
            // chaining.
            if (section != null) {
                this.sections.add(section);
            }

            return this;
        }
    }

    public Vector<GeoPoint> getPoints() {
        Vector<GeoPoint> points = new Vector<>();
        for (Section section : this.getSectionList()) {
            // Each section's points must be non-null, since addAll rejects null.
            points.addAll(section.getPoints());
        }
        return points;
    }

    public Vector<Section> getSectionList() {
        // Makes a new Vector on each call, so changes to it leave sections untouched.
        return new Vector<>(this.sections);
    }
}
