/*
 * Single-method callback taking two page positions, previous then current.
 */
package app.pager;

public interface PageChangeCallback {
    void onPageChanged(int previous, int current);
}
