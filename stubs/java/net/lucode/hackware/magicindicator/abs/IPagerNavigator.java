/*
 * Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not served): what a
 * MagicIndicator forwards pager events to.
 */
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {
    void onAttachToMagicIndicator();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
