/*
 * Empty class declaring no members.
 */
package app.travel.search;

public class RalbeLiaPlaceholder {
}
