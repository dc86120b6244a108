/*
 * Declares a final class with no fields or methods, so it cannot be subclassed.
 */
package app.bean;

public final class EmptyPlaceholder {

}
