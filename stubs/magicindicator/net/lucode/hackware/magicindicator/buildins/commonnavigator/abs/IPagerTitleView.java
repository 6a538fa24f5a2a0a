// Stand-in for MagicIndicator (not served on Maven Central): only the members this app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * A title of a CommonNavigator. As the pager scrolls from page i to page i + 1, title i leaves and
 * title i + 1 enters by the scrolled fraction; when a page is selected its title is told so and the
 * others are deselected.
 */
public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
