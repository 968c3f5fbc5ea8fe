/*
 * Holds the penalty weights and flags for the RouteDiagram layout cost, each read once from
 * AppConfig with a default when the instance is created; one lazily created instance is shared.
 */
package app.util2;

import app.config.AppConfig;

public class RouteDiagramSettings implements RouteDiagram.RouteDiagramConfig
{
    public static RouteDiagramSettings instance;

    /**
     * RouteDiagram adds overlapPenalty when a section is narrower than its required width, and
     * noLabelPenalty when narrower than its label extent.
     */
    public int overlapPenalty = AppConfig.getInstance2().getInt("ROUTE_DIAGRAM_OVERLAP_PENALTY", 1000);
    public int noLabelPenalty = AppConfig.getInstance2().getInt("ROUTE_DIAGRAM_NO_LABEL_PENALTY", 1000);
    /**
     * A value of 0 turns the non-monotonic check off entirely.
     */
    public int nonMonotonicPenalty = AppConfig.getInstance2().getInt("ROUTE_DIAGRAM_NON_MONOTONIC_PENALTY", 100);

    public int nonProportionalPenalty = AppConfig.getInstance2().getInt("ROUTE_DIAGRAM_NON_PROPORTIONAL_PENALTY", 10);

    public int globalNonProportionalPenalty = AppConfig.getInstance2().getInt("ROUTE_DIAGRAM_GLOBAL_NON_PROPORTIONAL_PENALTY", 10);

    public boolean useFullWidth = AppConfig.getInstance2().getBoolean("ROUTE_DIAGRAM_USE_FULL_WIDTH", false);

    /**
     * Whether the last section may overlap its label; never in bar style.
     */
    public boolean allowLastSectionOverlap = AppConfig.getInstance2().getBoolean("ROUTE_DIAGRAM_ALLOW_LAST_SECTION_OVERLAPPING_LABEL", false) && !AppConfig.getInstance2().getBoolean("ROUTE_DIAGRAM_BAR_STYLE", false);

    public static RouteDiagramSettings getInstance()
    {
        if(instance == null)
            instance = new RouteDiagramSettings();
        return instance;

    }
}
