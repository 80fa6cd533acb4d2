/*
 * Stand-in for AndroidAutoSize's Subunits (me.jessyan.autosize.unit), which no registry serves:
 * the less common units a layout may be designed in.
 */
package me.jessyan.autosize.unit;

public enum Subunits {
    NONE, PT, IN, MM
}
