/*
 * Declares an empty class with no fields and no methods.
 */
package tool;

public class HttpAction {
}
