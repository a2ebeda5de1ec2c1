/*
 * Declares a package-private abstract class with no members of its own.
 */
package util.ranges;

abstract class RangeUtilsBase {
}
