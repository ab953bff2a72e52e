// Stand-in for Android-PickerView's wheel item interface (com.contrarywind:wheelview), not the real
// library: no Maven registry serves Android-PickerView. Same name and method as the library.
package com.contrarywind.interfaces;

/** An item that gives the text a picker wheel shows for it. */
public interface IPickerViewData {
    String getPickerViewText();
}
