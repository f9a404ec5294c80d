/*
 * A single method that names the section of an adapter position. That name is the text shown in
 * the fast scroller's popup.
 */
package scrolling;

/** An adapter that names the section of an item, shown beside the fast scroller's thumb. */
public interface SectionAdapter {
    String getSectionTitle(int position);
}
