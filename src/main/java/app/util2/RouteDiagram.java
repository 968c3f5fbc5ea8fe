package app.util2;

import de.talnolor.ui.view.BarGraphProductsView;

import java.util.BitSet;
import java.util.PriorityQueue;

/**
 * Scores layouts that give each trip section a width. Each Candidate sums penalties, so a lower
 * cost is a better layout.
 */
@SuppressWarnings("WeakerAccess")
public class RouteDiagram
{
	/**
	 * Config and data are cast to RouteDiagramSettings and BarGraphProductsView.Sections
	 * throughout, so any other implementation fails with ClassCastException.
	 */
	public static interface RouteDiagramConfig
	{
	}

	public static interface SectionData
	{
		int getSectionWidth(int index);

		int getSectionExtent(int index);

		int getTotalWidth();

		int getAvailableWidth();

		int getSectionCount();

		int getRequiredWidth(int index);
	}

	public final SectionData data;

	public final RouteDiagramConfig config;

	/**
	 * The minimum allowed width for a section.
	 */
	public int minSectionWidth;

	/**
	 * The total duration of the trip.
	 */
	public int totalDuration;

	public PriorityQueue<Candidate> candidateQueue;

	/**
	 * The candidates to describe, indexed by section. If null, no statistics are available.
	 */
	public Candidate[] nodes;

	/**
	 * The number of candidates examined.
	 */
	public int examinedCount = 0;

	/**
	 * If true, sections too narrow for their labels get no penalty.
	 */
	public boolean useFullWidth;

	public class Section
	{
		public boolean lastOne;
		public int width, labelWidth;
		public int index;

		public Section(int index, int width, int labelWidth, boolean lastOne)
		{
			this.width = width;
			this.index = index;
			this.lastOne = lastOne;
			this.labelWidth = labelWidth;
		}
	}

	/**
	 * For each section, the index of another section to compare its width with for the non-monotonic penalty,
	 * or a negative value if there is none.
	 */
	public int[] leftLinks, rightLinks;

	public Section[] sections;

	public RouteDiagram(SectionData data, RouteDiagramConfig config)
	{
		this.data = data;
		this.config = config;
	}

	/**
	 * Compares v1/v1b with v2/v2b by cross-multiplying, which needs non-negative denominators and
	 * products that fit in an int. For example, 3/4 against 2/3 gives 9 > 8, so the result is
	 * true.
	 */
	public final boolean isWorse(final int v1, final int v1b, final int v2, final int v2b)
	{
		if(v1b == 0 && v2b == 0)
			return v1 > v2;

		return v1 * v2b > v2 * v1b;
	}

	/**
	 * Places one section after its parent. Following the parent links back to the root gives the
	 * placement order and the widths.
	 */
	public class Candidate
	{
		/**
		 * The accumulated cost of this candidate.
		 */
		public int cost;

		/**
		 * The previous candidate (excluding the case of the root, in which it is <code>null</code>).
		 */
		public final Candidate parent;

		/**
		 * The index of the section placed by this candidate.
		 */
		public final int sectionIndex;

		/**
		 * The position of the section in {@link RouteDiagram#sections}.
		 */
		public final int sectionPos;

		/**
		 * The width assigned to the section of this candidate.
		 */
		public int width;

		/**
		 * The duration that is not yet assigned to a section.
		 */
		public int remainingWidth;

		/**
		 * The width that is not yet assigned to a section.
		 */
		public int remainingDuration;

		/**
		 * The unvisited sections. If this is empty, then this candidate is complete.
		 */
		public BitSet unvisited;

		/**
		 * Creates a new default-state Candidate.
		 */
		public Candidate()
		{
			// The root places no section, which -1 marks, and it starts with every section
			// unvisited.
			this.sectionIndex = -1;
			this.sectionPos = -1;
			this.parent = null;
			this.cost = 0;

			this.remainingWidth = ((BarGraphProductsView.Sections) data).getTotalWidth();
			this.remainingDuration = ((BarGraphProductsView.Sections) data).getAvailableWidth();

			this.unvisited = new BitSet(((BarGraphProductsView.Sections) data).getSectionCount());
			this.unvisited.set(0, ((BarGraphProductsView.Sections) data).getSectionCount());
		}

		/**
		 * Creates a new Candidate by adding the provided section after the specified parent.
		 *
		 * @param parent     the supposed parent Candidate
		 * @param sectionPos the section to be inserted
		 * @param segmentWidth    the required width for the section
		 */
		public Candidate(Candidate parent, int sectionPos, int segmentWidth)
		{
			this.parent = parent;
			this.sectionPos = sectionPos;
			// sectionPos indexes the sections array. sectionIndex is the data's section number,
			// used by unvisited, the links and the Sections lookups.
			this.sectionIndex = sections[sectionPos].index;

			// Cloned because siblings share one parent; clearing the parent's set would hide this
			// section from them as well.
			this.unvisited = (BitSet) parent.unvisited.clone();
			this.unvisited.clear(sectionIndex);

			this.width = segmentWidth;
			this.remainingWidth = parent.remainingWidth - ((BarGraphProductsView.Sections) data).getSectionWidth(sectionIndex);
			this.remainingDuration = parent.remainingDuration - segmentWidth;

			// Must run last, since the cost reads the parent, width and remaining values set
			// above.
			updateCost();
		}

		/**
		 * Adds the given value to the cost of this Candidate.
		 * If the sum would exceed {@link Integer#MAX_VALUE}, the cost becomes {@link Integer#MAX_VALUE}.
		 */
		public final void addCost(int addedValue)
		{
			// Saturates instead of wrapping when addedValue is not negative. For example,
			// MAX_VALUE - 5 plus 10 stays MAX_VALUE. This matters because getProportionPenalty can
			// return MAX_VALUE.
			cost = (Integer.MAX_VALUE - addedValue >= cost) ? cost + addedValue : Integer.MAX_VALUE;
		}

		/**
		 * Rebuilds the total from the parent's cost. The width and last-section penalties are
		 * added only once no section is left unvisited.
		 */
		public final void updateCost()
		{
			// inherit parent's cost first!
			cost = (parent == null) ? 0 : parent.cost;

			addCost(getOverlapPenalty());
			addCost(getNoLabelPenalty());
			addCost(getNonMonotonicPenalty());
			addCost(getNonProportionalPenalty());

			if(unvisited.isEmpty())
			{
				addCost(getWidthPenalty());
				addCost(getLastSectionPenalty());
			}
		}

		public final int getWidthPenalty()
		{
			if(remainingWidth <= 0)
				return 0;

			return getPairPenalty(remainingWidth, remainingDuration, ((RouteDiagramSettings) config).globalNonProportionalPenalty);
		}

		public final int getLastSectionPenalty()
		{
			// When overlap is not allowed, getNoLabelPenalty already covers the last section, so
			// this check applies only when overlap is allowed.
			if(!((RouteDiagramSettings) config).allowLastSectionOverlap)
				return 0;

			Candidate start = this;
			// Call this only on complete candidates, because the walk needs the last section in
			// the parent chain. Leftover width counts toward whether that section's label fits.
			while(start.sectionIndex != ((BarGraphProductsView.Sections) data).sections.size() - 1)
			{
				start = start.parent;
			}

			// ergo... start.sectionIndex == sections.size() - 1
			if(!useFullWidth)
				if(start.width + remainingDuration < ((BarGraphProductsView.Sections) data).getSectionExtent(start.sectionIndex))
					return ((RouteDiagramSettings) config).noLabelPenalty;

			return 0;
		}

		public final int getNoLabelPenalty()
		{
			// with full width, do not consider this penalty
			if(useFullWidth)
				return 0;

			// when the last section may overlap its label, do not consider the last section
			if(((RouteDiagramSettings) config).allowLastSectionOverlap)
				if(sectionIndex == ((BarGraphProductsView.Sections) data).sections.size() - 1)
					return 0;

			// The label fits only when the assigned width reaches the section's extent.
			return width < ((BarGraphProductsView.Sections) data).getSectionExtent(sectionIndex) ? ((RouteDiagramSettings) config).noLabelPenalty : 0;
		}

		public final int getNonMonotonicPenalty()
		{
			// A zero factor disables this penalty and skips the parent walks.
			if(((RouteDiagramSettings) config).nonMonotonicPenalty == 0)
				return 0;

			int score = 0;
			if(leftLinks[sectionIndex] >= 0)
			{
				score += getRelativePenalty(leftLinks[sectionIndex]);
			}
			if(rightLinks[sectionIndex] >= 0)
			{
				score += getRelativePenalty(rightLinks[sectionIndex]);
			}

			return score;
		}

		public final int getOverlapPenalty()
		{
			int requiredWidth = ((BarGraphProductsView.Sections) data).getRequiredWidth(sectionIndex);
			// A non-positive required width falls back to minSectionWidth, the same rule as
			// getSectionWidth.
			return width < (requiredWidth > 0 ? requiredWidth : minSectionWidth)
					? ((RouteDiagramSettings) config).overlapPenalty : 0;
		}

		public final int getNonProportionalPenalty()
		{
			return getPairPenalty(((BarGraphProductsView.Sections) data).getSectionWidth(sectionIndex), width, ((RouteDiagramSettings) config).nonProportionalPenalty);
		}

		/**
		 * Returns a penalty if the already placed section {@code i} and this one are not ordered by width
		 * the same way as by duration.
		 */
		public final int getRelativePenalty(int i)
		{
			if(((BarGraphProductsView.Sections) data).getSectionWidth(sectionIndex) == ((BarGraphProductsView.Sections) data).getSectionWidth(i))
				return 0;

			// A section that is still unvisited has no width to compare yet.
			if(unvisited.get(i))
				return 0;

			Candidate trackBack = parent;
			while(trackBack != null && trackBack.sectionIndex != i)
				trackBack = trackBack.parent;

			if(trackBack == null)
				return 0;

			boolean sectionLessThanThis = ((BarGraphProductsView.Sections) data).getSectionWidth(i) < ((BarGraphProductsView.Sections) data).getSectionWidth(sectionIndex);

			// The two orders agree, ties included.
			if(sectionLessThanThis && trackBack.width <= width || !sectionLessThanThis && trackBack.width >= width)
				return 0;

			int factor = ((RouteDiagramSettings) config).nonMonotonicPenalty;

			// Compares width per data unit, with Math.max(..., 1) avoiding division by zero. The
			// penalty applies only when the section with the smaller value gets more width per
			// unit.
			return sectionLessThanThis
					? getProportionPenalty((float) this.width / Math.max(((BarGraphProductsView.Sections) data).getSectionWidth(sectionIndex), 1), (float) trackBack.width / Math.max(((BarGraphProductsView.Sections) data).getSectionWidth(trackBack.sectionIndex), 1), factor)
					: getProportionPenalty((float) trackBack.width / Math.max(((BarGraphProductsView.Sections) data).getSectionWidth(trackBack.sectionIndex), 1), (float) this.width / Math.max(((BarGraphProductsView.Sections) data).getSectionWidth(sectionIndex), 1), factor);

		}

		public final int getPairPenalty(int expected, int real, int factor)
		{
			// Scales expected into pixels using integer division before the float conversion,
			// floored at minSectionWidth. totalDuration must be non-zero. For example, 30 of 120
			// across 600 gives 150.
			float approximate = Math.max(minSectionWidth, expected * ((BarGraphProductsView.Sections) data).getAvailableWidth() / totalDuration);
			float actual = real;

			// Only one term can be non-zero, so a deviation in either direction costs the same.
			return getProportionPenalty(approximate, actual, factor) + getProportionPenalty(actual, approximate, factor);
		}

		/**
		 * The penalty that increases as the difference between the real and desired dimensions is increased.
		 *
		 * @param avg    the desired (average) dimension
		 * @param real   the real dimension
		 * @param factor the factor used to calculate the penalty
		 * @return the penalty, or 0 if the real dimension does not exceed the desired one
		 */
		public final int getProportionPenalty(float avg, float real, int factor)
		{
			if(avg >= real)
				return 0;

			//noinspection ConstantConditions
			if(avg == 0)
				return Integer.MAX_VALUE;

			// This is the squared relative excess. For example, avg 100, real 150 and factor 10
			// give 0.5² × 10 = 2. An avg of 0 with a larger real gives MAX_VALUE.
			float like = (real - avg) / avg;

			return (int) (like * like * factor);
		}
	}

	/**
	 * Returns the required width of a section, or the minimum section width if none is given.
	 */
	public final int getSectionWidth(int position)
	{
		int sectionWidth = ((BarGraphProductsView.Sections) data).getRequiredWidth(position);
		if( sectionWidth <= 0 )
			sectionWidth = minSectionWidth;

		return sectionWidth;
	}

	public String describe()
	{
		if(nodes == null)
			return "=====\nStatistics not available.";

		StringBuilder result = new StringBuilder();

		result.append("=====\n");
		result.append(((BarGraphProductsView.Sections) data).sections.size()).append("section(s), total duration: ").append(totalDuration).append("min, total width: ").append(((BarGraphProductsView.Sections) data).getAvailableWidth()).append(", min section width: ").append(((BarGraphProductsView.Sections) data).minSectionWidth + ", ").append(examinedCount).append(" candidate(s) examined");

		int npp = 0, nlp = 0;
		for(int i = 0; i < nodes.length; i++)
		{
			Candidate c = nodes[i];
			// The cost this section added on top of its parent.
			int nq = c.cost - (c.parent != null ? c.parent.cost : 0);

			result.append("\n---\n");

			result.append("(").append(i).append(")").append(" DU ").append(
					((BarGraphProductsView.Sections) data).getSectionWidth(i)
			).append(", OW ").append(((BarGraphProductsView.Sections) data).getSectionWidth(i) * ((BarGraphProductsView.Sections) data).getAvailableWidth() / totalDuration
			).append(", CW ").append(c.width
			).append(", IW ").append(((BarGraphProductsView.Sections) data).getRequiredWidth(i)
			).append(", LW ").append(((BarGraphProductsView.Sections) data).getSectionExtent(i));

			result.append("\n    Badness: ").append(nq).append(", OP ").append(c.getOverlapPenalty()).append(", NLP ").append(c.getNoLabelPenalty()).append(", NMP ").append(c.getNonMonotonicPenalty()).append(", NPP ").append(c.getNonProportionalPenalty());

			if(c.unvisited.isEmpty())
			{
				npp = c.getWidthPenalty();
				nlp = c.getLastSectionPenalty();
			}
		}

		result.append("\n---\n");
		result.append("Global NPP ").append(npp).append(", Last Section NLP ").append(nlp);

		return result.toString();
	}

}
