/*
 * Stand-in for ExpandableTextView's StatusType (com.ctetin.expandabletextviewlibrary, MZCretin,
 * not served); see ExpandableTextView.
 */
package com.ctetin.expandabletextviewlibrary.app;

public enum StatusType {
    STATUS_EXPAND,
    STATUS_CONTRACT
}
