/*
 * Lists four navigation origins, with no data or behavior attached.
 */
package ralleno.esd.ssplus.core.navigation;

public enum NavigatedFrom {
    COMPONENT_ROOT,
    COMPONENT_ITEM_LIST,
    OTHER,
    OTHER_PLUS_NOTES
}
